package orderlist;

import com.caltanor.core.orders.model.OrderItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the items of an order: (list, null), or (null,
 * message).
 */
public interface OrderItemsListener extends Function2<List<OrderItem>, String, Unit> {
}
