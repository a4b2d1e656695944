package androidx.compose.ui.platform;

import kotlin.jvm.internal.Intrinsics;

/**
 * The API clients' URL start, which the shrinker placed in this package: checks a path parameter
 * and gives the builder the URL is written into.
 */
public final class u0_2 {
    private u0_2() {
    }

    public static StringBuilder k(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
        return new StringBuilder();
    }
}
