package app.api.service;

import com.caltanor.core.orders.model.Order;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v3 /orders: the signed-in customer's orders, newest first. The callback gets (list, null), or (null, message) on failure.
 */
public final class OrderSubmitHandler extends ListReply<Order> {
    public OrderSubmitHandler(Function2<? super List<Order>, ? super String, Unit> callback) {
        super(callback, Order.class);
    }
}
