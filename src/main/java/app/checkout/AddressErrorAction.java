/*
 * Reports validation errors for the address field of a BottomDialogFragment: given the edited view
 * and its error list, it puts the c text of the first error on addressInput in the owner's binding
 * and returns Unit. The view argument is only null-checked, and the field is always reached
 * through the binding.
 */
package app.checkout;

import android.widget.EditText;

import app.ui.binding.AddressBinding2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressErrorAction extends Lambda implements Function2 {
    public final BottomDialogFragment owner;

    public AddressErrorAction(BottomDialogFragment bottomDialogFragment) {
        super(2);
        this.owner = bottomDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        EditText editText = (EditText) o;
        List errors = (List) o1;
        Intrinsics.checkNotNullParameter(editText, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(errors, "errors");
        // An empty list clears any earlier error text.
        if (!errors.isEmpty()) {
            BottomDialogFragment bottomDialogFragment = this.owner;
            AddressBinding2 addressBinding = bottomDialogFragment.binding;
            if (addressBinding != null) {
                // Only the first error's c text is shown, and any later entries in the list are
                // ignored.
                addressBinding.addressInput.setError(((c5.a) kotlin.collections.CollectionsKt.first(errors)).c);
            } else {
                // When errors are present but binding is not yet set, this throws an
                // uninitialized-property exception. The empty-list branch below skips silently
                // when binding is null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (this.owner.binding != null) {
            this.owner.binding.addressInput.setError(null);
        }
        return Unit.INSTANCE;
    }
}
