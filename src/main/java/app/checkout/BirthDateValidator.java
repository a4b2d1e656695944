/*
 * Validator lambda for a birth date field that returns a Boolean: text that HtmlFormatter.isValid
 * rejects is invalid, and otherwise the parsed date is invalid when its year lies too far back.
 */
package app.checkout;

import android.widget.EditText;
import network.HtmlFormatter;
import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BirthDateValidator extends Lambda implements Function1 {
    public static final BirthDateValidator INSTANCE = new BirthDateValidator();

    @Override
    public final Object invoke(Object o) {
        EditText text = (EditText) o;
        boolean valid;
        if (HtmlFormatter.isValid(text.getText().toString())) {
            Date date = HtmlFormatter.parse(text.getText().toString());
            Calendar calendar = Calendar.getInstance();
            valid = true;
            // Reject dates more than 150 years in the past
            int minimumYear = calendar.get(1) - 150;
            calendar.setTime(date);
            // The comparison is by year only and uses <=, so a year exactly 150 below the current
            // one is rejected too.
            if (calendar.get(1) <= minimumYear) {
                valid = false;
            }
        } else {
            valid = false;
        }

        return valid;
    }

    public BirthDateValidator() {
        super(1);
    }
}
