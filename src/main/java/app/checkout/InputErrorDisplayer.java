/*
 * Two-argument callback that ignores its first argument. When the list given second is non-empty,
 * it sets field c of that list's first element as the error on the address form's input field; an
 * empty list leaves the field's current error as it is.
 */
package app.checkout;

import com.google.android.material.textfield.TextInputEditText;
import app.ui.binding.AddressFormBinding;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InputErrorDisplayer extends Lambda implements Function2 {
    public final AddressFormFragment owner;

    @Override
    public final Object invoke(Object o, Object o1) {
        List errors = (List) o1;
        if (!errors.isEmpty()) {
            AddressFormBinding binding = owner.binding;
            // The form's binding must already be set; otherwise this throws before any error is
            // shown.
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Text c of the error picked by CollectionsKt.first.
            String description = ((c5.a) kotlin.collections.CollectionsKt.first(errors)).c;
            ((TextInputEditText) binding.inputEditText).setError(description);
        }
        return kotlin.Unit.INSTANCE;
    }

    public InputErrorDisplayer(AddressFormFragment owner) {
        super(2);
        this.owner = owner;
    }
}
