package products;

import ag.Unit;

import androidx.appcompat.app.ActionBar;

import com.caltanor.core.products.activities.ProductsActivityV2;
import com.caltanor.core.products.model.Category;

import lg.Function1;

import mg.Lambda;

public final class ProductsV2CategoryTitleLambda extends Lambda implements Function1 {
    public final ProductsActivityV2 activity;

    public ProductsV2CategoryTitleLambda(ProductsActivityV2 productsActivityV2) {
        super(1);
        this.activity = productsActivityV2;
    }

    @Override // lg.Function1
    public final Object invoke(Object obj) {
        Category category = (Category) obj;
        ActionBar actionBar = this.activity.z();
        // With no action bar the title stays unchanged. Otherwise category must be non-null.
        if (actionBar != null) {
            actionBar.q(category.getDisplayName());
        }
        return Unit.a;
    }
}
