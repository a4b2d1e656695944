package app.listeners2;

import com.caltanor.core.activities.ProductDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of adding the product shown on the detail screen to an existing list. A null string means success; any
 * other string is the error text (see ProductListCreatedCallback.showResult).
 */
public final class ProductDetailRefreshCallback extends Lambda implements Function1 {
    public final ProductDetailActivity activity;

    public ProductDetailRefreshCallback(ProductDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object error) {
        ProductListCreatedCallback.showResult(activity, (String) error);
        return Unit.INSTANCE;
    }
}
