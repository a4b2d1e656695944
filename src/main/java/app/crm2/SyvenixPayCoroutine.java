/*
 * Coroutine body that turns the ApiError of a failed payment call into a message for the
 * three-argument callback. It prefers the "message" field of the JSON error body and falls back to
 * the error's localized message when the body is empty. It delivers the message by launching
 * SyvenixSuccessNotifier on the main dispatcher; any exception instead goes to
 * SyvenixErrorNotifier there. Its launches use GlobalScope, so they are not tied to any screen's
 * lifetime.
 */
package app.crm2;

import com.caltanor.core.model.PixInfo;

import java.nio.charset.Charset;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import org.json.JSONObject;

@DebugMetadata(c = "com.caltanor.core.utils.helpers.SyvenixPayHelper$Shared$payWithSyvenixPay$1$2$1", f = "SyvenixPayHelper.kt", l = {}, m = "invokeSuspend")
public final class SyvenixPayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final http.ApiError $error;
    public final Function3<String, PixInfo, String, Unit> $it$inlined;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyvenixPayCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SyvenixPayCoroutine(http.ApiError error, Function3<? super String, ? super PixInfo, ? super String, Unit> callback, Continuation<? super SyvenixPayCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$error = error;
        this.$it$inlined = (Function3<String, PixInfo, String, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SyvenixPayCoroutine(this.$error, this.$it$inlined, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function3<String, PixInfo, String, Unit> callback = this.$it$inlined;
        GlobalScope scope = GlobalScope.INSTANCE;
        http.ApiError error = this.$error;
        // Rethrows a failed resumption before any work is done.
        ResultKt.throwOnFailure(obj);
        String localizedMessage;
        // If reading the localized message throws, the error notifier is launched and nothing else
        // runs.
        try {
            localizedMessage = error.getLocalizedMessage();
        } catch (Exception e) {
            kotlinx.coroutines.BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyvenixErrorNotifier(callback, e, null));
            return Unit.INSTANCE;
        }
        // A null response makes the next step throw, and the catch below reports that throw.
        http.ApiResponse response = error.response;
        try {
            // Example: the body {"message":"x"} gives "x", and an empty body gives the localized
            // message. A body that is not JSON, or that has no message key, throws and goes to the
            // error notifier.
            Charset charset = Charsets.UTF_8;
            // Prefer the server's "message" when the error body is not empty
            String message = new String(response.getData(), charset).length() != 0
                    ? new JSONObject(new String(response.getData(), charset)).getString("message") : localizedMessage;
            // The callback runs on the main dispatcher, not on the default dispatcher that this
            // body runs on.
            kotlinx.coroutines.BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyvenixSuccessNotifier(callback, message, null));
        } catch (Exception e) {
            kotlinx.coroutines.BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyvenixErrorNotifier(callback, e, null));
        }
        return Unit.INSTANCE;
    }
}
