package app.text.matcher;

import kotlin.text.StringsKt;

/**
 * Reads a whole number typed or received as text (kotlin's String.toIntOrNull): "12" gives 12,
 * while an empty text, a decimal or any other text gives null.
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static Integer toIntOrNull(String text) {
        return text == null ? null : StringsKt.toIntOrNull(text);
    }

    /** The amount typed into a cart row, or null when the text is not a whole number. */
    public static Number parseNumber(String text) {
        return toIntOrNull(text);
    }
}
