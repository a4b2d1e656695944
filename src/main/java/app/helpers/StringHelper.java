package app.helpers;

/**
 * Text normalisation for documents and phone numbers: the formatting (dots, dashes, slashes,
 * spaces, parentheses) is dropped, digits and a leading + are kept. Null gives "".
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String normalize(String text) {
        return text == null ? "" : text.replaceAll("[^0-9+]", "");
    }
}
