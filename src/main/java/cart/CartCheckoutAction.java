package cart;

import com.caltanor.core.activities.CartActivity;

import app.listeners2.CartContinueAction;

/**
 * The cart screen's (CartActivity) way to checkout; see CartContinueAction.
 */
public final class CartCheckoutAction extends CartContinueAction {
    public CartCheckoutAction(CartActivity activity) {
        super(activity);
    }
}
