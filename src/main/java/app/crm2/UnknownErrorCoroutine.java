/*
 * Fallback of the error path, started by ApiErrorParser on the main dispatcher when the error body
 * cannot be read. It sends one fixed error message to the callback instead of the server's text.
 */
package app.crm2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.caltanor.core.utils.helpers.IzioApiHelper$Shared$updateIzioClient$1$2$1$2", f = "IzioApiHelper.kt", l = {}, m = "invokeSuspend")
public final class UnknownErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<String, Unit> callback;

    public UnknownErrorCoroutine(Function1<? super String, Unit> function1, Continuation<? super UnknownErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start builds a new instance bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new UnknownErrorCoroutine(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs the body directly with Unit; it has no suspension point.
        return ((UnknownErrorCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, before the callback is reached.
        kotlin.ResultKt.throwOnFailure(obj);
        this.callback.invoke("Erro desconhecido.");
        return Unit.INSTANCE;
    }
}
