package graphics;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Stand-in for compose ui-graphics' Color helpers under the name the app's LatoButton calls
 * (graphics.ColorUtils): colours are the served Color values (a long); WHITE is Color.White,
 * withAlpha is Color.copy(alpha), argb is Color.toArgb, whose compiled names Java cannot call.
 * sRGB colours (those of colorResource and Color(argb)) only.
 */
public final class ColorUtils {
    public static final long WHITE = ColorKt.Color(0xFFFFFFFF);
    /** Color.Unspecified. */
    public static final long UNSPECIFIED = 16L;

    private ColorUtils() {
    }

    public static int argb(long color) {
        return (int) (color >>> 32);
    }

    public static long withAlpha(long color, float alpha) {
        return ColorKt.Color((argb(color) & 0xFFFFFF) | Math.round(alpha * 255) << 24);
    }
}
