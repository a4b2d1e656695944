package app.listeners2;

import com.caltanor.core.activities.ProductDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Go to the other market" in the deep-link warning of the product detail screen: the link's
 * market and product are loaded (the cart is emptied on the way).
 */
public final class DeeplinkAcceptListener extends Lambda implements Function0 {
    public final ProductDetailActivity activity;

    public DeeplinkAcceptListener(ProductDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.initDeeplinkProduct();
        return Unit.INSTANCE;
    }
}
