/*
 * Callback for a product in CategoryFragment. It adds the product to that fragment's cart and then
 * logs add-to-cart analytics with the fragment's activity. A detached fragment makes
 * requireActivity throw after the cart update has already happened.
 */
package app.catalog;

import app.crm2.AnalyticsLogger;
import com.caltanor.core.products.model.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductOpenTabAction extends Lambda implements Function1 {
    public final CategoryFragment fragment;

    public ProductOpenTabAction(CategoryFragment categoryFragment) {
        super(1);
        this.fragment = categoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Product product = (Product) obj;
        Intrinsics.checkNotNullParameter(product, "it");
        CategoryFragment categoryFragment = this.fragment;
        categoryFragment.addToCart(product);
        String tag = AnalyticsLogger.TAG;
        AnalyticsLogger.logAddToCart(categoryFragment.requireActivity(), product);
        return Unit.INSTANCE;
    }
}
