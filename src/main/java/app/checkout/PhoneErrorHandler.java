/*
 * Error callback for the contact form's phone field. A non-empty error list puts the first message
 * on phoneLayout. An empty list clears phoneLayout's error. The two branches handle an unset
 * binding differently.
 */
package app.checkout;

import android.widget.EditText;

import java.util.Collection;
import java.util.List;

import app.ui.binding.ContactFormBinding;
import app.validation.FieldError;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneErrorHandler extends Lambda implements Function2 {
    public final ContactFormFragment fragment;


    @Override
    public Object invoke(Object o, Object o2) {
        EditText view = (EditText) o;
        List errors = (List) o2;

        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(errors, "errors");

        // An empty list clears any earlier error text.
        if (!((Collection) errors).isEmpty()) {
            // With errors present, an unset binding throws an uninitialized-property exception
            // rather than skipping the update.
            ContactFormBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Only the first error is shown, even when validation reports several.
            String message = ((FieldError) CollectionsKt.first(errors)).message;
            binding.phoneLayout.setError(message);
        } else if (this.fragment.binding != null) {
            this.fragment.binding.phoneLayout.setError(null);
        }


        return Unit.INSTANCE;
    }
    
    
    public PhoneErrorHandler(ContactFormFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
