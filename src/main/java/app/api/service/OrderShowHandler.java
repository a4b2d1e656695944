package app.api.service;

import com.caltanor.core.model.OrderShowResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /orders/{o}: the order as the offers home shows a pending Pix payment. The callback gets (order, null), or (null, message) on failure.
 */
public final class OrderShowHandler extends ModelReply<OrderShowResponse> {
    public OrderShowHandler(Function2<? super OrderShowResponse, ? super String, Unit> callback) {
        super(callback, OrderShowResponse.class);
    }
}
