package androidx.activity.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's shared helpers that the shrinker placed in this package: the row inflation of the
 * adapters, string joins of the API clients and screens, and the name of a backend response status.
 */
public final class d {
    private d() {
    }

    /** Inflates layout for a row of parent, after the parameter check under name. */
    public static View d(ViewGroup parent, String name, int layout, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, name);
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static String e(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String f(String first, String second, String third) {
        return first + second + third;
    }

    public static String h(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String i(StringBuilder sb, String base, String path, Object id, String suffix) {
        sb.append(base);
        sb.append(path);
        sb.append(id);
        sb.append(suffix);
        return sb.toString();
    }

    /** Name of a backend response status, numbered from 1 as OK, TRANSIENT_ERROR, FATAL_ERROR, INVALID_PAYLOAD. */
    public static String q(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                return "null";
        }
    }
}
