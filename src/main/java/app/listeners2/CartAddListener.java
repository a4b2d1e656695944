package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.ProductDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once a related product has gone into the cart from the product detail screen: the grid
 * shows the new amounts and the cart button the new total.
 */
public final class CartAddListener extends Lambda<Unit> implements Function0<Unit> {
    public final ProductDetailActivity activity;

    public CartAddListener(ProductDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        RecyclerView.Adapter adapter = activity.binding.relatedProductsRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        activity.updateCartTotal();
        return Unit.INSTANCE;
    }
}
