package app.util;

/**
 * Phone numbers as the checkout shows them: 11 digits as "(11) 98765-4321", 10 digits as
 * "(11) 8765-4321", with a leading country code 55 dropped; anything else as given.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("55") && (digits.length() == 12 || digits.length() == 13)) {
            digits = digits.substring(2);
        }
        if (digits.length() == 11) {
            return "(" + digits.substring(0, 2) + ") " + digits.substring(2, 7) + "-" + digits.substring(7);
        }
        if (digits.length() == 10) {
            return "(" + digits.substring(0, 2) + ") " + digits.substring(2, 6) + "-" + digits.substring(6);
        }
        return phone;
    }
}
