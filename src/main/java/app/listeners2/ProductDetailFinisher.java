/*
 * No-argument callback that finishes the product detail activity it was built with. It returns
 * Unit, so it can be passed wherever a Kotlin Function0 is expected.
 */
package app.listeners2;

import com.caltanor.core.activities.ProductDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductDetailFinisher extends Lambda implements Function0 {

    public final ProductDetailActivity activity;

    public ProductDetailFinisher(ProductDetailActivity productDetailActivity) {
        super(0);
        this.activity = productDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
