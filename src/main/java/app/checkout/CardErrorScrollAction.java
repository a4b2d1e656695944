/*
 * Handles card-number errors on the CheckoutFragment form: it puts the first error's c text on
 * cardInput and smoothly scrolls the scroll view to cardContainer.
 */
package app.checkout;

import android.widget.EditText;

import app.ui.binding.CheckoutFormBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardErrorScrollAction extends Lambda implements Function2 {
    public final CheckoutFragment owner;

    public CardErrorScrollAction(CheckoutFragment checkoutFragment) {
        super(2);
        this.owner = checkoutFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        EditText editText = (EditText) o;
        List errors = (List) o1;
        Intrinsics.checkNotNullParameter(editText, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(errors, "errors");
        // Unlike the CVV and expiry actions, an empty list leaves any earlier error in place.
        if (!errors.isEmpty()) {
            CheckoutFragment checkoutFragment = this.owner;
            CheckoutFormBinding binding = checkoutFragment.getBinding();
            binding.cardInput.setError(((c5.a) kotlin.collections.CollectionsKt.first(errors)).c);
            CheckoutFragment checkoutFragment2 = this.owner;
            // getTop() is measured from cardContainer's parent, so the offset is right when that
            // parent is the scroll view's content.
            checkoutFragment2.getBinding().scrollView.smoothScrollTo(0, checkoutFragment2.getBinding().cardContainer.getTop());
        }
        return Unit.INSTANCE;
    }
}
