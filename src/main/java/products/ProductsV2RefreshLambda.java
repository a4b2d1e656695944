package products;

import ag.Unit;

import com.caltanor.core.products.activities.ProductsActivityV2;

import lg.Function1;

import mg.Lambda;

public final class ProductsV2RefreshLambda extends Lambda implements Function1 {
    public final ProductsActivityV2 activity;

    public ProductsV2RefreshLambda(ProductsActivityV2 productsActivityV2) {
        super(1);
        this.activity = productsActivityV2;
    }

    @Override // lg.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ProductsActivityV2 productsActivityV2 = this.activity;
        // Views are reloaded and onResume is called directly. A null argument fails when it is
        // unboxed.
        productsActivityV2.reloadViews();
        productsActivityV2.onResume();
        return Unit.a;
    }
}
