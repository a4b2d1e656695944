/*
 * Empties the shared cart singleton, has the cart activity redraw its list and tax text, and then
 * shows the empty-cart view.
 */
package app.listeners2;

import android.view.View;

import app.ui.binding.CartV2Binding;

import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.singletons.Cart;

public final class EmptyCartCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CartActivityV2 activity;

    public EmptyCartCallback(CartActivityV2 activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The cart is cleared before refreshCart and updateTaxText so that both read the emptied
        // cart.
        Cart cart = Cart.Companion.getInstance();
        cart.clearCart();

        CartActivityV2 activity = this.activity;
        activity.refreshCart();
        activity.updateTaxText();
        CartV2Binding binding = activity.binding;

        // A missing binding throws UninitializedPropertyAccessException after the cart has already
        // been cleared and redrawn.
        if (binding != null) {
            View emptyCartView = binding.emptyCartView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyCartView, "binding.emptyCartView");

            emptyCartView.setVisibility(View.VISIBLE);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
