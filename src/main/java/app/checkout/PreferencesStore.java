package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The card number rule (under the name the card number field uses): 13 to 19 digits that pass the
 * card check digit (Luhn).
 */
public final class PreferencesStore extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public static final PreferencesStore INSTANCE = new PreferencesStore();

    public PreferencesStore() {
        super(1);
    }

    @Override
    public final Unit invoke(d5.a input) {
        input.e("N\u00famero de cart\u00e3o inv\u00e1lido", field -> Boolean.valueOf(isValidNumber(field.getText().toString())));
        return Unit.INSTANCE;
    }

    /** 13 to 19 digits whose Luhn sum is a multiple of 10; spaces are ignored. */
    public static boolean isValidNumber(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() < 13 || digits.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
