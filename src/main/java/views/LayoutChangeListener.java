package views;

import android.view.View;

import com.caltanor.core.products.activities.ProductsActivityV2;
import com.caltanor.core.singletons.Cart;

/**
 * On every layout of the cart button of the catalog screen (brand 349), puts the cart badge over
 * the button and shows the number of items in the cart. kind is the caller's listener kind (1)
 * and is not read.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ProductsActivityV2 activity;
    public final int kind;

    public LayoutChangeListener(ProductsActivityV2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        activity.cartBadgeDrawable.attachTo(view);
        activity.cartBadgeDrawable.setCount(Cart.Companion.getInstance().getTotalAmount());
    }
}
