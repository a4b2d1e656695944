package app.listeners2;

import com.caltanor.core.activities.ProductDetailActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Go to the other market" in the deep-link warning of the V2 product detail screen: the link's
 * market and product are loaded (the cart is emptied on the way).
 */
public final class GoToMarketAction extends Lambda implements Function0 {
    public final ProductDetailActivityV2 activity;

    public GoToMarketAction(ProductDetailActivityV2 activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.loadProductFromIntent();
        return Unit.INSTANCE;
    }
}
