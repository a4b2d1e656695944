/*
 * Turns a list of validation errors into the error shown on its EditText.
 */
package app.checkout;

import android.widget.EditText;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the first error of the birth date field on it.
 */
public final class InvalidDateHandler extends Lambda<Unit> implements Function2<EditText, List<? extends c5.a>, Unit> {
    public InvalidDateHandler(ContactFragment fragment) {
        super(2);
    }

    @Override
    public final Unit invoke(EditText view, List<? extends c5.a> errors) {
        // Only the first entry's c is shown. An empty list passes null, which clears any earlier
        // error from the field.
        view.setError(errors.isEmpty() ? null : errors.get(0).c);
        return Unit.INSTANCE;
    }
}
