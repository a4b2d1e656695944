/*
 * Validation callback for numberField of OnlinePaymentBottomSheet. When errors arrive, it shows
 * the first error's c text on numberField and smoothly scrolls the form to numberLayout; when the
 * list is empty, it clears the field's error.
 */
package app.checkout;

import android.widget.EditText;

import java.util.List;

import app.ui.binding.CheckoutFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NumberErrorScrollCallback extends Lambda<Unit> implements Function2<EditText, List<? extends c5.a>, Unit> {
    public final OnlinePaymentBottomSheet owner;

    public NumberErrorScrollCallback(OnlinePaymentBottomSheet onlinePaymentBottomSheet) {
        super(2);
        this.owner = onlinePaymentBottomSheet;
    }

    @Override
    public Unit invoke(EditText editText, List<? extends c5.a> list) {
        List<? extends c5.a> errors = list;
        Intrinsics.checkNotNullParameter(editText, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(errors, "errors");
        // An empty list clears the current error and does not scroll.
        if (!errors.isEmpty()) {
            this.owner.getBinding().numberField.setError(((c5.a) kotlin.collections.CollectionsKt.first(errors)).c);
            CheckoutFormBinding binding = this.owner.getBinding();
            CheckoutFormBinding binding2 = this.owner.getBinding();
            // x stays 0, and y is numberLayout's top relative to its parent, so that container is
            // brought to the top of the scroll view.
            binding.scrollView.smoothScrollTo(0, binding2.numberLayout.getTop());
        } else {
            this.owner.getBinding().numberField.setError(null);
        }
        return Unit.INSTANCE;
    }
}
