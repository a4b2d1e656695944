/*
 * Two-argument callback that forwards a Mix and a quantity to CategoryFragment.updateMixQuantity.
 * The Number is converted with intValue, so 3.9 gives 3. A null mix throws at the null check
 * before the fragment sees it.
 */
package app.catalog;

import com.caltanor.core.products.model.Mix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MixSelectAction extends Lambda implements Function2 {
    public final CategoryFragment fragment;

    public MixSelectAction(CategoryFragment categoryFragment) {
        super(2);
        this.fragment = categoryFragment;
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
