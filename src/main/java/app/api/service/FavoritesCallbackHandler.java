package app.api.service;

import com.caltanor.core.orders.model.OrderItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v3 /orders/{o}/order_items: the items of the order. The callback gets (list, null), or
 * (null, message) on failure.
 */
public final class FavoritesCallbackHandler extends ListReply<OrderItem> {
    public FavoritesCallbackHandler(Function2<? super List<OrderItem>, ? super String, Unit> callback) {
        super(callback, OrderItem.class);
    }
}
