package app.text;

/**
 * Normalizes a value read from a form field: the text without surrounding whitespace.
 */
public final class TextValues {
    private TextValues() {
    }

    public static String normalize(String text) {
        return text.trim();
    }
}
