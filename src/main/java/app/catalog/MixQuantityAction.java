/*
 * Two-argument callback that forwards a Mix and a quantity to
 * SectionedProductsFragment.updateMixQuantity. The quantity arrives as any Number and is cut down
 * by intValue, so 2.7 becomes 2. A null mix fails the Kotlin null check before the fragment is
 * called.
 */
package app.catalog;

import com.caltanor.core.products.model.Mix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MixQuantityAction extends Lambda implements Function2 {
    public final SectionedProductsFragment fragment;

    public MixQuantityAction(SectionedProductsFragment sectionedProductsFragment) {
        super(2);
        this.fragment = sectionedProductsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Mix mix = (Mix) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(mix, "product");
        this.fragment.updateMixQuantity(mix, intValue);
        return Unit.INSTANCE;
    }
}
