/*
 * Stateless phone check, shared through its static instance.
 */
package app.checkout;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A phone of at least 11 digits (area code and number).
 */
public final class PhoneValidator extends Lambda<Boolean> implements Function1<EditText, Boolean> {
    public static final PhoneValidator instance = new PhoneValidator();

    public PhoneValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(EditText field) {
        // Non-digits are stripped first, so "(11) 98765-4321" gives 11 digits and passes, while
        // "(11) 8765-4321" gives 10 and fails. Longer numbers also pass.
        return (Boolean) Boolean.valueOf(field.getText().toString().replaceAll("[^0-9]", "").length() >= 11);
    }
}
