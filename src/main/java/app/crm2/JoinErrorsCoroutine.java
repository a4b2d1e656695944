/*
 * Final step of the error path, run on the main dispatcher: it joins the collected error messages
 * into one newline-separated string and passes it to the callback. It runs in a single step
 * without suspending.
 */
package app.crm2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.caltanor.core.utils.helpers.IzioApiHelper$Shared$updateIzioClient$1$2$1$1", f = "IzioApiHelper.kt", l = {}, m = "invokeSuspend")
public final class JoinErrorsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<String, Unit> callback;
    // Messages in the order they appeared in the error body's array.
    public final List<String> messages;

    public JoinErrorsCoroutine(Function1<? super String, Unit> function1, List<String> list, Continuation<? super JoinErrorsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1) function1;
        this.messages = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance holding the same callback and messages.
        return (Continuation<Unit>) (Continuation) new JoinErrorsCoroutine(this.callback, this.messages, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((JoinErrorsCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Separator "\n", no prefix or postfix, and limit -1 means no truncation, so "..." is
        // never added. Example: [A, B] becomes "A\nB", and an empty list becomes "".
        String joined = kotlin.collections.CollectionsKt.joinToString((Iterable) this.messages, "\n", "", "", -1, "...", null);
        this.callback.invoke(joined);
        return Unit.INSTANCE;
    }
}
