/*
 * Validator lambda taking an EditText whose result is Boolean.TRUE for any text, empty text
 * included.
 */
package app.checkout;

import android.widget.EditText;
import network.HtmlFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FieldValidator extends Lambda implements Function1 {
    public static final FieldValidator INSTANCE = new FieldValidator();

    @Override
    public final Object invoke(Object o) {
        EditText text = (EditText) o;
        // The cleaned value is not checked; every input is accepted
        HtmlFormatter.digitsOnly(text.getText().toString());
        return Boolean.TRUE;
    }

    public FieldValidator() {
        super(1);
    }
}
