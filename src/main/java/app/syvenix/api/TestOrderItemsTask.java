package app.syvenix.api;

import com.caltanor.core.orders.model.Order;
import com.caltanor.core.orders.model.OrderItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import orderlist.OrderItemsListener;

/**
 * getOrderItems with a test list stored under ORDERS_TEST_LIST: the listener gets (the items of
 * the orders read from it, in their order, null).
 */
public final class TestOrderItemsTask extends ReplyTask {
    private final OrderItemsListener listener;
    private final List<Order> orders;

    public TestOrderItemsTask(OrderItemsListener listener, List<Order> orders, Continuation continuation) {
        super(continuation);
        this.listener = listener;
        this.orders = orders;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TestOrderItemsTask(listener, orders, completion);
    }

    @Override
    final void reply() {
        List<OrderItem> items = new ArrayList<>();
        for (Order order : orders) {
            items.addAll(order.getOrderItems());
        }
        listener.invoke(items, null);
    }
}
