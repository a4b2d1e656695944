/*
 * Coroutine body that reports an exception to a three-argument payment callback. It passes null
 * for the first two arguments and the exception's localized message as the third.
 * SyvenixPayCoroutine launches it on the main dispatcher when reading or parsing the error fails.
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

@DebugMetadata(c = "com.caltanor.core.utils.helpers.SyvenixPayHelper$Shared$payWithSyvenixPay$1$2$1$2", f = "SyvenixPayHelper.kt", l = {}, m = "invokeSuspend")
public final class SyvenixErrorNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function3<String, PixInfo, String, Unit> $it;
    // The exception whose localized message is delivered.
    public final Exception $it$1;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it at once, with Unit as the
        // resume value.
        return ((SyvenixErrorNotifier) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SyvenixErrorNotifier(Function3<? super String, ? super PixInfo, ? super String, Unit> callback, Exception exc, Continuation<? super SyvenixErrorNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.$it = (Function3<String, PixInfo, String, Unit>) callback;
        this.$it$1 = exc;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SyvenixErrorNotifier(this.$it, this.$it$1, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure, so the callback only runs after
        // a normal start.
        ResultKt.throwOnFailure(obj);
        String localizedMessage = this.$it$1.getLocalizedMessage();
        this.$it.invoke(null, null, localizedMessage);
        return Unit.INSTANCE;
    }
}
