/*
 * Two-argument callback that ignores its first argument. When the second, a list, is non-empty, it
 * sets field c of the first element as the address input layout error and scrolls the scroll view
 * to the top of the address container; an empty list changes nothing.
 */
package app.checkout;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AddressErrorDisplayer extends Lambda implements Function2 {
    public final CheckoutFragment owner;

    @Override
    public final Object invoke(Object o, Object o1) {
        List errors = (List) o1;
        if (!errors.isEmpty()) {
            owner.getBinding().addressInputLayout.setError(((c5.a) kotlin.collections.CollectionsKt.first(errors)).c);
            owner.getBinding().scrollView.smoothScrollTo(0, owner.getBinding().addressContainer.getTop());
        }
        return kotlin.Unit.INSTANCE;
    }

    public AddressErrorDisplayer(CheckoutFragment owner) {
        super(2);
        this.owner = owner;
    }
}
