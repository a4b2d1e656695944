package app.syvenix.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine SyvenixApiClient launches to answer a call without the network: each run goes
 * through create, so it works on a fresh copy of the task, which gives its answer in reply().
 */
abstract class ReplyTask extends SuspendLambda implements Function2<Object, Object, Object> {

    ReplyTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReplyTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        reply();
        return Unit.INSTANCE;
    }

    abstract void reply();
}
