/*
 * Handles errors for AddressFormFragment's text input. With errors, it puts the first error's c
 * text on binding.textInput. An empty list changes nothing, so an earlier error stays shown.
 */
package app.checkout;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.binding.AddressFormBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextInputErrorAction extends Lambda implements Function2 {
    public final AddressFormFragment owner;

    public TextInputErrorAction(AddressFormFragment addressFormFragment) {
        super(2);
        this.owner = addressFormFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        EditText editText = (EditText) o;
        List errors = (List) o1;
        Intrinsics.checkNotNullParameter(editText, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(errors, "errors");
        if (!errors.isEmpty()) {
            AddressFormBinding addressFormBinding = this.owner.binding;
            if (addressFormBinding == null) {
                // This throws only when errors are present and binding is unset. An empty list
                // returns before binding is read.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputEditText) addressFormBinding.textInput).setError(((c5.a) kotlin.collections.CollectionsKt.first(errors)).c);
        }
        return Unit.INSTANCE;
    }
}
