/*
 * Validates a birth date in an EditText and returns a Boolean. The text must pass
 * HtmlFormatter.isValid, and the year parsed by HtmlFormatter.parse must be later than the current
 * year minus 150.
 */
package app.checkout;

import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;

import network.HtmlFormatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthDateValidator2 extends Lambda implements Function1 {

    public static final BirthDateValidator2 instance = new BirthDateValidator2();

    public BirthDateValidator2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        EditText it = (EditText) o;
        Intrinsics.checkNotNullParameter(it, "it");

        boolean valid;
        if (HtmlFormatter.isValid(it.getText().toString())) {
            Date date = HtmlFormatter.parse(it.getText().toString());
            Calendar calendar = Calendar.getInstance();
            valid = true;
            // Dates 150 or more years in the past are rejected
            int limitYear = calendar.get(1) - 150;
            calendar.setTime(date);
            if (calendar.get(1) <= limitYear) {
                valid = false;
            }
        } else {
            valid = false;
        }
        return valid;
    }


}
