/*
 * Reads the address text from the owner's binding, not from the EditText it is passed, which is
 * only null-checked. Only ordinary spaces are removed, so a tab or line break still counts as
 * content.
 */
package app.checkout;

import android.widget.EditText;

import app.ui.binding.AddressBinding2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Validity check for the address field. It is true when the text, with every " " replaced by "",
 * is not empty.
 */
public final class NonBlankTextPredicate extends Lambda implements Function1 {
    public final BottomDialogFragment owner;

    public NonBlankTextPredicate(BottomDialogFragment bottomDialogFragment) {
        super(1);
        this.owner = bottomDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((EditText) o, "it");
        BottomDialogFragment bottomDialogFragment = this.owner;
        AddressBinding2 addressBinding = bottomDialogFragment.binding;
        if (addressBinding != null) {
            // Examples: "   " becomes "", which gives false; " a " becomes "a", which gives true;
            // a null text becomes "null" through String.valueOf, which gives true.
            return Boolean.valueOf(kotlin.text.StringsKt.replace(String.valueOf(addressBinding.addressInput.getText()), " ", "", false).length() > 0);
        }
        // A BottomDialogFragment whose binding is not yet set makes this throw instead of
        // returning false.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
