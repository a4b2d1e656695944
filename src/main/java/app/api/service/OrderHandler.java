package app.api.service;

import com.caltanor.core.orders.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v3 /orders/{o}, read by OrderParser: the order. The callback gets (order, null), or (null, message) on failure.
 */
public final class OrderHandler extends ModelReply<Order> {
    public OrderHandler(Function2<? super Order, ? super String, Unit> callback) {
        super(callback, null);
    }
}
