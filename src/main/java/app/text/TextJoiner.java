package app.text;

/**
 * Joins a message around a value, as in "start (value)".
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
