package app.syvenix.api;

import app.api.service.OrderSubmitHandler;

import orderlist.OrdersListener;

/**
 * Answers with the customer's orders from the bundled mock orders.json, read by
 * OrderSubmitHandler of app.api.service.
 */
public final class MockOrdersCallback extends MockReply {
    public MockOrdersCallback(OrdersListener listener) {
        super(new OrderSubmitHandler(listener));
    }
}
