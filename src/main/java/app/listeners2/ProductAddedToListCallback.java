package app.listeners2;

import com.caltanor.core.activities.ProductDetailActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of adding the product shown on the V2 detail screen to an existing list. A null string means success; any
 * other string is the error text (see ProductListCreatedCallback.showResult).
 */
public final class ProductAddedToListCallback extends Lambda implements Function1 {
    public final ProductDetailActivityV2 activity;

    public ProductAddedToListCallback(ProductDetailActivityV2 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object error) {
        ProductListCreatedCallback.showResult(activity, (String) error);
        return Unit.INSTANCE;
    }
}
