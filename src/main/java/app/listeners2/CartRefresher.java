/*
 * Refreshes the product detail V2 screen when invoked: every row of its recycler view is rebound
 * and the cart badge shows the cart's total amount. Both binding and cartBadgeDrawable must be set
 * first; a missing one throws UninitializedPropertyAccessException.
 */
package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProductDetailV2Binding;
import badge.CartBadgeDrawable;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.singletons.Cart;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CartRefresher extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final ProductDetailActivityV2 activity;

    public CartRefresher(ProductDetailActivityV2 productDetailActivityV2) {
        super(0);
        this.activity = productDetailActivityV2;
    }

    @Override
    public final kotlin.Unit invoke() {
        ProductDetailV2Binding activityProductDetailV2Binding = this.activity.binding;
        if (activityProductDetailV2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = activityProductDetailV2Binding.recyclerView.getAdapter();
        if (adapter != null) {
            // No changed positions are known here, so all rows are redrawn; a list without an
            // adapter is skipped.
            adapter.notifyDataSetChanged();
        }
        CartBadgeDrawable badge = this.activity.cartBadgeDrawable;
        if (badge != null) {
            badge.setCount(Cart.Companion.getInstance().getTotalAmount());
            return kotlin.Unit.INSTANCE;
        }
        // Only reached when the badge is null, and the list has already been refreshed by then.
        Intrinsics.throwUninitializedPropertyAccessException("cartBadgeDrawable");
        throw null;
    }
}
