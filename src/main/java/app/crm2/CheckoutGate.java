package app.crm2;

import com.caltanor.core.singletons.Cart;

/**
 * Whether the checkout may go on to payment: the cart still holds items.
 */
public final class CheckoutGate {
    private CheckoutGate() {
    }

    public static boolean isOpen() {
        return Cart.Companion.getInstance().getTotalAmount() > 0;
    }
}
