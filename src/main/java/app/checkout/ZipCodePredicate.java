/*
 * Accepts a CEP field when it holds exactly 8 digits, whatever separators are typed.
 */
package app.checkout;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A CEP of 8 digits (typed as 00000-000).
 */
public final class ZipCodePredicate extends Lambda<Boolean> implements Function1<EditText, Boolean> {
    public static final ZipCodePredicate INSTANCE = new ZipCodePredicate();

    public ZipCodePredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(EditText field) {
        // Non-digits are stripped before counting. "12345-678" gives 8 digits and passes;
        // "1234-567" gives 7 and fails; 9 digits also fail.
        return Boolean.valueOf(field.getText().toString().replaceAll("[^0-9]", "").length() == 8);
    }
}
