/*
 * Handles CVV errors on the OnlinePaymentBottomSheet form. With errors, it puts the first error's
 * c text on cvvInput and smoothly scrolls the scroll view to cvvContainer. With an empty list, it
 * removes the error. getBinding() is called again on each access rather than kept.
 */
package app.checkout;

import android.widget.EditText;

import app.ui.binding.CheckoutFormBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CvvErrorScrollAction extends Lambda implements Function2 {
    public final OnlinePaymentBottomSheet owner;

    public CvvErrorScrollAction(OnlinePaymentBottomSheet onlinePaymentBottomSheet) {
        super(2);
        this.owner = onlinePaymentBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        EditText editText = (EditText) o;
        List errors = (List) o1;
        Intrinsics.checkNotNullParameter(editText, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(errors, "errors");
        // An empty list clears any earlier error text.
        if (!errors.isEmpty()) {
            OnlinePaymentBottomSheet onlinePaymentBottomSheet = this.owner;
            CheckoutFormBinding binding = onlinePaymentBottomSheet.getBinding();
            binding.cvvInput.setError(((c5.a) kotlin.collections.CollectionsKt.first(errors)).c);
            OnlinePaymentBottomSheet onlinePaymentBottomSheet2 = this.owner;
            // The x offset stays 0, so only the vertical position changes. getTop() is measured
            // from cvvContainer's parent.
            onlinePaymentBottomSheet2.getBinding().scrollView.smoothScrollTo(0, onlinePaymentBottomSheet2.getBinding().cvvContainer.getTop());
        } else {
            this.owner.getBinding().cvvInput.setError(null);
        }
        return Unit.INSTANCE;
    }
}
