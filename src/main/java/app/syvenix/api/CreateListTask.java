package app.syvenix.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * createMarketList: this client keeps no lists, so the save is reported as done; the callback,
 * when one is given, gets null. Ends the idling count createMarketList took.
 */
public final class CreateListTask extends ReplyTask {
    private final Integer customerId;
    private final String listName;
    private final SyvenixApiClient client;
    private final Function1<? super String, Unit> callback;

    public CreateListTask(Integer customerId, String listName, SyvenixApiClient client,
            Function1<? super String, Unit> callback, Continuation continuation) {
        super(continuation);
        this.customerId = customerId;
        this.listName = listName;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreateListTask(customerId, listName, client, callback, completion);
    }

    @Override
    final void reply() {
        if (callback != null) {
            callback.invoke(null);
        }
        app.idling.IdlingCounter.release();
    }
}
