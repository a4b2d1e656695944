/*
 * Reacts to each Boolean it receives by reloading the second products activity's views and then
 * calling its onResume; the Boolean's value is not used.
 */
package products;

import kotlin.Unit;

import com.caltanor.core.products.activities.ProductsActivityV2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ProductsV2RefreshLambda extends Lambda implements Function1 {
    public final ProductsActivityV2 activity;

    public ProductsV2RefreshLambda(ProductsActivityV2 productsActivityV2) {
        // Arity 1: invoke takes the Boolean.
        super(1);
        this.activity = productsActivityV2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ProductsActivityV2 productsActivityV2 = this.activity;
        // Views are reloaded first and onResume is called directly afterwards, in that order on
        // every emission.
        productsActivityV2.reloadViews();
        productsActivityV2.onResume();
        return Unit.INSTANCE;
    }
}
