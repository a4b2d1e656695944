/*
 * Reacts to each Boolean it receives by reloading the products activity's views, refreshing its
 * view model and calling its onResume, in that order.
 */
package products;

import kotlin.Unit;

import com.caltanor.core.products.activities.ProductsActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ProductsRefreshLambda extends Lambda implements Function1 {
    public final ProductsActivity activity;

    public ProductsRefreshLambda(ProductsActivity productsActivity) {
        super(1);
        // The activity reference is held for the lambda's whole lifetime.
        this.activity = productsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ProductsActivity productsActivity = this.activity;
        // Views are reloaded before the refresh is requested, and onResume runs last. The
        // Boolean's value does not change any of these steps.
        productsActivity.reloadViews();
        productsActivity.getViewModel().refresh();
        productsActivity.onResume();
        return Unit.INSTANCE;
    }
}
