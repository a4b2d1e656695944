/*
 * Sets the products activity's action bar title to the display name of each category it receives.
 */
package products;

import kotlin.Unit;

import androidx.appcompat.app.ActionBar;

import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.products.model.Category;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ProductsCategoryTitleLambda extends Lambda implements Function1 {
    public final ProductsActivity activity;

    public ProductsCategoryTitleLambda(ProductsActivity productsActivity) {
        // Arity 1: invoke takes the category.
        super(1);
        this.activity = productsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Category category = (Category) obj;
        ActionBar actionBar = this.activity.getSupportActionBar();
        // If the activity has no support action bar, the category is ignored and no title is set.
        if (actionBar != null) {
            actionBar.setTitle(category.getDisplayName());
        }
        return Unit.INSTANCE;
    }
}
