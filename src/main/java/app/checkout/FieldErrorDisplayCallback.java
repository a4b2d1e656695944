/*
 * Validation callback that shows the first error's c text on the contact form's inputField. The
 * error always lands on that field, whichever EditText is passed in, and the passed EditText only
 * has to be non-null.
 */
package app.checkout;

import android.widget.EditText;

import java.util.List;

import app.ui.binding.ContactFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FieldErrorDisplayCallback extends Lambda<Unit> implements Function2<EditText, List<? extends c5.a>, Unit> {
    public final ContactFormFragment owner;

    public FieldErrorDisplayCallback(ContactFormFragment contactFormFragment) {
        super(2);
        this.owner = contactFormFragment;
    }

    @Override
    public Unit invoke(EditText editText, List<? extends c5.a> list) {
        List<? extends c5.a> errors = list;
        Intrinsics.checkNotNullParameter(editText, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(errors, "errors");
        // An empty list returns without touching the field, so an error shown earlier stays.
        if (!errors.isEmpty()) {
            ContactFormBinding contactFormBinding = this.owner.binding;
            // An unset binding throws only when there is an error to show.
            if (contactFormBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only the c text of the single element chosen by first is displayed.
            contactFormBinding.inputField.setError(((c5.a) kotlin.collections.CollectionsKt.first(errors)).c);
        }
        return Unit.INSTANCE;
    }
}
