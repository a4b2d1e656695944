package app.syvenix.api;

import com.caltanor.core.model.ProductListItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import marketlist.ListDetailsListener;

/**
 * loadMarketList: this client keeps no lists, so the listener gets (no items, not shared, null,
 * null). Ends the idling count loadMarketList took.
 */
public final class ListDetailsTask extends ReplyTask {
    private final SyvenixApiClient client;
    private final int listId;
    private final ListDetailsListener listener;

    public ListDetailsTask(SyvenixApiClient client, int listId, ListDetailsListener listener, Continuation continuation) {
        super(continuation);
        this.client = client;
        this.listId = listId;
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ListDetailsTask(client, listId, listener, completion);
    }

    @Override
    final void reply() {
        listener.invoke(new ArrayList<ProductListItem>(), Boolean.FALSE, null, null);
        app.idling.IdlingCounter.release();
    }
}
