package cart;

import com.caltanor.core.activities.CartActivity;

import app.listeners2.ProductLongPressListener;

/**
 * The cart screen's (CartActivity) answer of the item lookup before checkout; see
 * ProductLongPressListener.
 */
public final class CartValidationCallback extends ProductLongPressListener {
    public CartValidationCallback(CartCheckoutAction checkoutAction, CartActivity activity) {
        super(checkoutAction, activity);
    }
}
