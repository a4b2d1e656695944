package products;

import ag.Unit;

import com.caltanor.core.products.activities.ProductsActivityV2;

import java.util.List;

import lg.Function1;

import mg.Lambda;

public final class ProductsV2ListLambda extends Lambda implements Function1 {
    public final ProductsActivityV2 activity;

    public ProductsV2ListLambda(ProductsActivityV2 productsActivityV2) {
        super(1);
        this.activity = productsActivityV2;
    }

    @Override // lg.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        ProductsActivityV2 productsActivityV2 = this.activity;
        // The list contents are ignored; any new value rebuilds the side menu.
        productsActivityV2.buildSideMenu();
        return Unit.a;
    }
}
