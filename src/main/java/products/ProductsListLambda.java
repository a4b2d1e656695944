/*
 * Rebuilds the products activity's menu whenever a new list arrives; the list's contents are not
 * read.
 */
package products;

import kotlin.Unit;

import com.caltanor.core.products.activities.ProductsActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ProductsListLambda extends Lambda implements Function1 {
    public final ProductsActivity activity;

    public ProductsListLambda(ProductsActivity productsActivity) {
        super(1);
        this.activity = productsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // The menu is rebuilt from the activity's own state on every emission, even an empty list.
        this.activity.populateMenu();
        return Unit.INSTANCE;
    }
}
