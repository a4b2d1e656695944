package checkout;

import com.caltanor.core.model.CartCheckingProblem;
import com.caltanor.core.orders.model.Order;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The callback of a SyvenixApiClient call for an order placed: (status code, order, null,
 * null), or (status code, null, the cart's problems of a 406 answer, message).
 */
public interface CreateOrderListener extends Function4<Integer, Order, List<CartCheckingProblem>, String, Unit> {
}
