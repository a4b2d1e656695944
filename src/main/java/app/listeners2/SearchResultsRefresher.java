package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OrderItemBinding;
import com.caltanor.core.activities.ProductsSearchActivity;

import mg.j_2;
import mg.k_2;

/**
 * Refreshes search results and the activity's cart state after a product is added from search.
 */
public final class SearchResultsRefresher extends k_2 implements lg.a {
    public final ProductsSearchActivity activity;

    public SearchResultsRefresher(ProductsSearchActivity productsSearchActivity) {
        super(0);
        this.activity = productsSearchActivity;
    }

    @Override
    public final Object i() {
        OrderItemBinding orderItemBinding = this.activity.binding;
        if (orderItemBinding == null) {
            j_2.l("binding");
            throw null;
        }
        RecyclerView.e_2 adapter = ((RecyclerView) orderItemBinding.productsRecyclerView).getAdapter();
        if (adapter != null) {
            adapter.e();
        }
        // Runs after the list refresh, and whether or not an adapter is set.
        this.activity.onCartChanged();
        return ag.p_2.a;
    }
}
