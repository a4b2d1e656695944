package textutil;

/**
 * Joins texts, such as a message around an error.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
