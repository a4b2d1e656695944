package app.syvenix.api;

import com.caltanor.core.orders.model.Order;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import orderlist.OrdersListener;

/**
 * getOrders with a test list stored under ORDERS_TEST_LIST: the listener gets (the orders read
 * from it, null).
 */
public final class TestOrdersTask extends ReplyTask {
    private final OrdersListener listener;
    private final List<Order> orders;

    public TestOrdersTask(OrdersListener listener, List<Order> orders, Continuation continuation) {
        super(continuation);
        this.listener = listener;
        this.orders = orders;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TestOrdersTask(listener, orders, completion);
    }

    @Override
    final void reply() {
        listener.invoke(orders, null);
    }
}
