package strings;

/**
 * Kotlin's string template concatenation under the shrunk name the app's code calls.
 */
public final class StringTemplates {
    private StringTemplates() {
    }

    public static String concat(Object first, String second, String third) {
        return first + second + third;
    }
}
