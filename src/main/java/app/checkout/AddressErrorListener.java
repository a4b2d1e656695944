/*
 * Handles a list of validation errors for an address input by copying the first error's text onto
 * the fragment's number field. An empty list changes nothing.
 */
package app.checkout;

import android.widget.EditText;

import kotlin.Unit;
import app.ui.binding.AddressFormBinding;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public final class AddressErrorListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ContactFragment fragment;

    public AddressErrorListener(ContactFragment contactFragment) {
        super(2);
        this.fragment = contactFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EditText editText = (EditText) obj;
        List list = (List) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "errors");
        // An empty list does not clear an error already on the field. Only a non-empty list writes
        // a new one.
        if (!list.isEmpty()) {
            AddressFormBinding addressFormBinding = this.fragment.binding;
            if (addressFormBinding != null) {
                ((TextInputEditText) addressFormBinding.numberEditText).setError(((c5.a) kotlin.collections.CollectionsKt.first(list)).c);
                return Unit.INSTANCE;
            }
            // Reached when the fragment's binding was never assigned. The helper throws, so the
            // throw null after it never runs.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
