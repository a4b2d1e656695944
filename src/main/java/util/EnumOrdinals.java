package util;

/**
 * R8's helpers for an enum that it keeps as an int: 0 stands for null and n for the constant whose
 * ordinal is n - 1.
 */
public final class EnumOrdinals {

    public static boolean areEqual(int a, int b) {
        return a == b;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
