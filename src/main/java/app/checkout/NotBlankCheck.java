/*
 * Returns true when the input text of BottomDialogFragment still has characters after every space
 * is removed. The fragment's binding must be set before this runs; otherwise an
 * uninitialized-property exception is thrown.
 */
package app.checkout;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.ui.binding.AddressBinding2;

public final class NotBlankCheck extends Lambda implements Function1 {
    public final BottomDialogFragment fragment;

    @Override
    public Object invoke(Object o) {
        EditText it = (EditText) o;
        Intrinsics.checkNotNullParameter(it, "it");

        AddressBinding2 binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Only the space character is removed, so "   " fails and " a " passes.
        return StringsKt.replace(String.valueOf(binding.input.getText()), " ", "", false).length() > 0;
    }

    public NotBlankCheck(BottomDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }


}
