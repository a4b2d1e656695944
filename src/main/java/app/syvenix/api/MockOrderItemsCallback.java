package app.syvenix.api;

import app.api.service.FavoritesCallbackHandler;

import orderlist.OrderItemsListener;

/**
 * Answers with the items of an order from the bundled mock order_items.json, read by
 * FavoritesCallbackHandler of app.api.service.
 */
public final class MockOrderItemsCallback extends MockReply {
    public MockOrderItemsCallback(OrderItemsListener listener) {
        super(new FavoritesCallbackHandler(listener));
    }
}
