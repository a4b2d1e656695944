package androidx.fragment.app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's shared helpers that the shrinker placed in this package: the parameter checks of the
 * three-argument response handlers and two string joins.
 */
public final class n_2 {
    private n_2() {
    }

    /** Checks that the three handler arguments are not null, each under its name. */
    public static void h(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }

    public static String b(StringBuilder sb, String first, String second, Object third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static StringBuilder d(String first, String second, String third, String fourth, String fifth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb;
    }
}
