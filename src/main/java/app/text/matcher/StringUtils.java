package app.text.matcher;

/**
 * Plain text helpers: every occurrence replaced, and the blank test (empty or spaces only).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }

    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }
}
