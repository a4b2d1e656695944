package orderlist;

import com.caltanor.core.orders.model.Order;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the customer's orders: (list, null), or (null,
 * message).
 */
public interface OrdersListener extends Function2<List<Order>, String, Unit> {
}
