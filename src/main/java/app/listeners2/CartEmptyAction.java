/*
 * Action that empties the shared cart, refreshes the cart screen's list and tax text, and then
 * shows the empty-cart view.
 */
package app.listeners2;

import android.view.View;

import com.caltanor.core.activities.CartActivity;
import com.caltanor.core.singletons.Cart;

import databinding.CartActivityBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CartEmptyAction extends Lambda implements Function0 {
    public final CartActivity activity;

    public CartEmptyAction(CartActivity cartActivity) {
        super(0);
        this.activity = cartActivity;
    }

    @Override
    public final Object invoke() {
        // The cart is cleared before the binding check, so the cart is already empty even when the
        // exception below is thrown for an uninitialized binding.
        Cart.Companion.getInstance().clearCart();
        this.activity.refreshCart();
        this.activity.updateTaxText();
        CartActivityBinding cartBinding = this.activity.binding;
        if (cartBinding != null) {
            View emptyCartView = cartBinding.emptyCartView;
            Intrinsics.checkNotNullExpressionValue(emptyCartView, "binding.emptyCartView");
            // 0 is View.VISIBLE.
            emptyCartView.setVisibility(0);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
