/*
 * Refreshes the product search screen when invoked: every row of productsRecyclerView is rebound,
 * then the activity's onCartChanged runs. DragListener passes it to the cart when a dropped
 * product is added.
 */
package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProductsSearchBinding;
import com.caltanor.core.activities.ProductsSearchActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchResultsRefresher extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ProductsSearchActivity activity;

    public SearchResultsRefresher(ProductsSearchActivity productsSearchActivity) {
        super(0);
        this.activity = productsSearchActivity;
    }

    @Override
    public final Object invoke() {
        ProductsSearchBinding orderItemBinding = this.activity.binding;
        // binding must be set, or UninitializedPropertyAccessException is thrown before anything
        // is redrawn.
        if (orderItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = ((RecyclerView) orderItemBinding.productsRecyclerView).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Runs even when the list has no adapter.
        this.activity.onCartChanged();
        return kotlin.Unit.INSTANCE;
    }
}
