package app.listeners2;

import com.caltanor.core.activities.ProductDetailActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of saving the product shown on the V2 detail screen in a new list. A null string means success; any
 * other string is the error text (see ProductListCreatedCallback.showResult).
 */
public final class ProductListCreatedCallbackV2 extends Lambda implements Function1 {
    public final ProductDetailActivityV2 activity;

    public ProductListCreatedCallbackV2(ProductDetailActivityV2 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object error) {
        ProductListCreatedCallback.showResult(activity, (String) error);
        return Unit.INSTANCE;
    }
}
