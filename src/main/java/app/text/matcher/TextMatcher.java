package app.text.matcher;

import kotlin.text.StringsKt;

/**
 * Text checks on received texts (kotlin's CharSequence.contains): whether a text holds another,
 * case-sensitive.
 */
public final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
