package catalog;

import com.caltanor.core.orders.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for one order: (order, null), or (null, message).
 */
public interface OrderListener extends Function2<Order, String, Unit> {
}
