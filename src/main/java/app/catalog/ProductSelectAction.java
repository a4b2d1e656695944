/*
 * Forwards a product to SectionedProductsFragment.selectProduct after a Kotlin null check that
 * throws on a null argument. Nothing else happens, and Unit is returned.
 */
package app.catalog;

import com.caltanor.core.products.model.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductSelectAction extends Lambda implements Function1 {
    public final SectionedProductsFragment fragment;

    public ProductSelectAction(SectionedProductsFragment sectionedProductsFragment) {
        super(1);
        this.fragment = sectionedProductsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Product product = (Product) obj;
        Intrinsics.checkNotNullParameter(product, "it");
        this.fragment.selectProduct(product);
        return Unit.INSTANCE;
    }
}
