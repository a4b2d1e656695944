/*
 * Two-argument callback that ignores its first argument. When the second, a list, is non-empty, it
 * sets field c of the first element as the payment input layout error and scrolls the scroll view
 * to the top of the payment container; an empty list changes nothing.
 */
package app.checkout;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FirstErrorDisplayer extends Lambda implements Function2 {
    public final OnlinePaymentBottomSheet fragment;

    @Override
    public final Object invoke(Object o, Object o1) {
        List errors = (List) o1;
        if (!errors.isEmpty()) {
            fragment.getBinding().paymentInputLayout.setError(((c5.a) kotlin.collections.CollectionsKt.first(errors)).c);
            fragment.getBinding().scrollView.smoothScrollTo(0, fragment.getBinding().paymentContainer.getTop());
        }
        return kotlin.Unit.INSTANCE;
    }

    public FirstErrorDisplayer(OnlinePaymentBottomSheet fragment) {
        super(2);
        this.fragment = fragment;
    }
}
