/*
 * Callback for a product in SectionedProductsFragment. It adds the product to the fragment's cart
 * and then logs an add-to-cart analytics event with the fragment's activity. requireActivity
 * throws if the fragment is detached, but only after addToCart has already run.
 */
package app.catalog;

import app.crm2.AnalyticsLogger;
import com.caltanor.core.products.model.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductOpenAction extends Lambda implements Function1 {
    public final SectionedProductsFragment fragment;

    public ProductOpenAction(SectionedProductsFragment sectionedProductsFragment) {
        super(1);
        this.fragment = sectionedProductsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Product product = (Product) obj;
        Intrinsics.checkNotNullParameter(product, "it");
        SectionedProductsFragment sectionedProductsFragment = this.fragment;
        sectionedProductsFragment.addToCart(product);
        String tag = AnalyticsLogger.TAG;
        AnalyticsLogger.logAddToCart(sectionedProductsFragment.requireActivity(), product);
        return Unit.INSTANCE;
    }
}
