package app.api.service;

import com.caltanor.core.model.CartCheckingProblem;
import com.caltanor.core.orders.model.Order;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * POST v3 /orders/{o}/update_order_items: the order with the items of the editing cart. The callback gets (status code, order, null, null), or (status code, null, the cart's
 * problems of a 406 answer, message) on failure.
 */
public final class UpdateOrderItemsHandler extends OrderReply {
    public UpdateOrderItemsHandler(Function4<? super Integer, ? super Order, ? super List<CartCheckingProblem>, ? super String, Unit> callback) {
        super(callback);
    }
}
