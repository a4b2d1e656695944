package app.checkout;

import android.widget.EditText;
import formatting.HtmlFormatter;
import lg.l_2;
import mg.k_2;

/**
 * Holds no state, so the single INSTANCE can be shared by every field.
 */
public final class FieldValidator extends k_2 implements l_2 {
    public static final FieldValidator INSTANCE = new FieldValidator();

    @Override
    public final Object invoke(Object o) {
        EditText text = (EditText) o;
        // The cleaned value is not checked; every input is accepted
        HtmlFormatter.removeMask(text.getText().toString());
        return Boolean.TRUE;
    }

    public FieldValidator() {
        super(1);
    }
}
