/*
 * Validates a card expiry typed as month/year in an EditText and returns a Boolean. Empty text
 * fails, and so does text without a "/". The month must be 1 to 12, and the expiry must not fall
 * before the current month. The two-digit year gets the current year's thousands prefix added to
 * it.
 */
package app.checkout;

import android.text.Editable;
import android.widget.EditText;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CardExpiryValidator extends Lambda implements Function1 {
    public static final CardExpiryValidator instance = new CardExpiryValidator();

    @Override
    public Object invoke(Object o) {
        EditText it = (EditText) o;
        Intrinsics.checkNotNullParameter(it, "it");
        CharSequence text = it.getText();
        Intrinsics.checkNotNullExpressionValue(text, "it.text");
        boolean valid = true;
        if (text.length() > 0) {
            int year = Calendar.getInstance().get(1);
            // Thousands part of the current year, prefixed to the two-digit year typed in
            int yearPrefix = year / 1000 * 1000;
            Editable editable = it.getText();
            Intrinsics.checkNotNullExpressionValue(editable, "it.text");
            List parts = StringsKt.split(editable, new String[]{"/"}, false, 0);
            if (parts.size() > 1) {
                String monthStr = (String) parts.get(0);
                String yearStr = (String) parts.get(1);

                // Leading zeros are stripped before parsing, so "09" gives 9. Text that cannot be
                // parsed, including "00" (which strips to empty), becomes 0 and then fails the
                // month range.
                Integer parsedMonth = StringsKt.toIntOrNull(StringsKt.trimStart(monthStr, '0'));
                int month = (parsedMonth != null) ? parsedMonth : 0;
                Integer parsedYear = StringsKt.toIntOrNull(yearStr);
                int expiryYear = yearPrefix + ((parsedYear != null) ? parsedYear : 0);

                int currentYear = Calendar.getInstance().get(1);
                int currentMonth = Calendar.getInstance().get(2) + 1;
                // Calendar MONTH is zero-based, hence the +1. In June 2024, "05/24" fails, while
                // "06/24" and "01/25" pass.
                if (month < 1 || month > 12
                        || (expiryYear <= currentYear && (expiryYear != currentYear || month < currentMonth))) {
                    valid = false;
                }
            } else {
                valid = false;
            }
        } else {
            valid = false;
        }
        return valid;
    }

    public CardExpiryValidator() {
        super(1);
    }
}
