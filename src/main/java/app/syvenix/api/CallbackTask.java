/*
 * Answers a call without I/O: create copies the client and callback onto a task bound to a new
 * completion, and that task's reply fires the callback.
 */
package app.syvenix.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * launchCallbackTask: answered without the network; the callback gets null (done, no error).
 */
public final class CallbackTask extends ReplyTask {
    /**
     * Only read by create, which passes it on to the copy.
     */
    private final SyvenixApiClient client;
    private final ResultCallback callback;

    public CallbackTask(SyvenixApiClient client, ResultCallback callback, Continuation continuation) {
        super(continuation);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CallbackTask(client, callback, completion);
    }

    @Override
    final void reply() {
        callback.invoke(null);
    }
}
