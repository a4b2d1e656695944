/*
 * A one-argument callback for the product search screen. Given a product, it calls
 * Cart.decrementProduct on the shared cart instance, redraws the products list and then notifies
 * the activity through onCartChanged.
 */
package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProductsSearchBinding;
import com.caltanor.core.activities.ProductsSearchActivity;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ProductAddedCallback extends Lambda implements Function1 {
    public final ProductsSearchActivity activity;

    public ProductAddedCallback(ProductsSearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Product it = (Product) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        int defaultIndex = ProductsSearchActivity.DEFAULT_INDEX;
        ProductsSearchActivity productsSearchActivity = this.activity;
        productsSearchActivity.getClass();
        // The cart changes before the list redraw and before onCartChanged, so both run against
        // the updated cart.
        Cart.decrementProduct(Cart.Companion.getInstance(), it);
        ProductsSearchBinding orderItemBinding = productsSearchActivity.binding;
        // binding is late-initialized; running this before the activity sets it throws
        // UninitializedPropertyAccessException.
        if (orderItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = ((RecyclerView) orderItemBinding.productsList).getAdapter();
        // notifyDataSetChanged rebinds every row; with no adapter attached the redraw is skipped
        // but onCartChanged still runs.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        productsSearchActivity.onCartChanged();
        return Unit.INSTANCE;
    }
}
