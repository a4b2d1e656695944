package products;

import ag.Unit;

import com.caltanor.core.products.activities.ProductsActivity;

import java.util.List;

import lg.Function1;

import mg.Lambda;

public final class ProductsListLambda extends Lambda implements Function1 {
    public final ProductsActivity activity;

    public ProductsListLambda(ProductsActivity productsActivity) {
        super(1);
        this.activity = productsActivity;
    }

    @Override // lg.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // The list contents are ignored; any new value rebuilds the menu.
        this.activity.populateMenu();
        return Unit.a;
    }
}
