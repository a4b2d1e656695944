/*
 * Layout-change listener for the product detail screen. After each layout pass it attaches the
 * activity's CartBadgeDrawable to binding.cartButton and sets the badge count to the cart's total
 * amount. The activity's cartBadgeDrawable and binding must both be set before the first layout;
 * if either is missing, it throws an uninitialized-property exception.
 */
package app.listeners2;

import android.view.View;

import app.ui.binding.ProductDetailV2Binding;
import badge.CartBadgeDrawable;

import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.singletons.Cart;

import kotlin.jvm.internal.Intrinsics;

public final class CartBadgeLayoutListener implements View.OnLayoutChangeListener {

    public final ProductDetailActivityV2 activity;

    public CartBadgeLayoutListener(ProductDetailActivityV2 productDetailActivityV2) {
        this.activity = productDetailActivityV2;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i10, int i11, int i12, int i13, int i14, int i15, int i16) {
        int i17 = ProductDetailActivityV2.$stable;
        ProductDetailActivityV2 productDetailActivityV2 = this.activity;
        Intrinsics.checkNotNullParameter(productDetailActivityV2, "this$0");
        CartBadgeDrawable badge = productDetailActivityV2.cartBadgeDrawable;
        if (badge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartBadgeDrawable");
            throw null;
        }
        ProductDetailV2Binding binding = productDetailActivityV2.binding;
        if (binding != null) {
            // The attach is repeated on every layout change, and cartBadgeDrawable is read again
            // afterwards for the count.
            badge.attachTo(binding.cartButton);
            CartBadgeDrawable badge2 = productDetailActivityV2.cartBadgeDrawable;
            if (badge2 != null) {
                // The total is read fresh from Cart on each layout. The badge therefore shows the
                // cart total as of the last layout, not as of when the listener was created.
                badge2.setCount(Cart.Companion.getInstance().getTotalAmount());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cartBadgeDrawable");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
