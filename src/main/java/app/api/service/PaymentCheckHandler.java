package app.api.service;

import com.caltanor.core.model.CartCheckingProblem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * POST v3 /markets/{m}/orders/check: what stops the cart from being ordered (empty when nothing does). The callback gets (list, null), or (null, message) on failure.
 */
public final class PaymentCheckHandler extends ListReply<CartCheckingProblem> {
    public PaymentCheckHandler(Function2<? super List<CartCheckingProblem>, ? super String, Unit> callback) {
        super(callback, CartCheckingProblem.class);
    }
}
