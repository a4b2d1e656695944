/*
 * Coroutine body that delivers a ready message to a three-argument payment callback, with null for
 * the first two arguments. SyvenixPayCoroutine launches it on the main dispatcher. The message is
 * either the one taken from the error body or the error's localized message.
 */
package app.crm2;

import com.caltanor.core.model.PixInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.caltanor.core.utils.helpers.SyvenixPayHelper$Shared$payWithSyvenixPay$1$2$1$1", f = "SyvenixPayHelper.kt", l = {}, m = "invokeSuspend")
public final class SyvenixSuccessNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function3<String, PixInfo, String, Unit> $it;
    // The text passed as the callback's third argument. It may come from the server's error body.
    public final String $message;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyvenixSuccessNotifier) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SyvenixSuccessNotifier(Function3<? super String, ? super PixInfo, ? super String, Unit> callback, String str, Continuation<? super SyvenixSuccessNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.$it = (Function3<String, PixInfo, String, Unit>) callback;
        this.$message = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance that carries the same callback and message.
        return (Continuation<Unit>) (Continuation) new SyvenixSuccessNotifier(this.$it, this.$message, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The callback gets no PixInfo here, only the message, just as on the exception path.
        this.$it.invoke(null, null, this.$message);
        return Unit.INSTANCE;
    }
}
