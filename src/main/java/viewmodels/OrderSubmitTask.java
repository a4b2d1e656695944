/*
 * A coroutine body that ends an order submission at once. create makes a copy bound to the new
 * continuation, invoke runs that copy, and invokeSuspend hands the seven-argument callback the
 * no-payment-type outcome.
 */
package viewmodels;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

/**
 * Runs on the main thread when an order is submitted with no payment type chosen: the submission
 * ends with a message asking for one.
 */
public final class OrderSubmitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function7 callback;

    public OrderSubmitTask(Function7 callback, Continuation<? super OrderSubmitTask> completion) {
        super(2, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OrderSubmitTask(this.callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OrderSubmitTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the callback only runs on a
        // normal start.
        ResultKt.throwOnFailure(result);
        Boolean no = Boolean.FALSE;
        // Only the first flag is true, and only the last argument, the message, is set.
        this.callback.invoke(Boolean.TRUE, no, no, no, null, null, "Selecione uma forma de pagamento.");
        return Unit.INSTANCE;
    }
}
