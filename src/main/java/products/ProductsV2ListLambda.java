/*
 * Rebuilds the side menu of the second products activity each time a list arrives. The list itself
 * is never read.
 */
package products;

import kotlin.Unit;

import com.caltanor.core.products.activities.ProductsActivityV2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ProductsV2ListLambda extends Lambda implements Function1 {
    public final ProductsActivityV2 activity;

    public ProductsV2ListLambda(ProductsActivityV2 productsActivityV2) {
        super(1);
        this.activity = productsActivityV2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        ProductsActivityV2 productsActivityV2 = this.activity;
        // The side menu is built from the activity's own state, so even an empty list triggers a
        // full rebuild.
        productsActivityV2.buildSideMenu();
        return Unit.INSTANCE;
    }
}
