package app.util;

import android.content.Context;

/**
 * Converts layout sizes given in dp to pixels of the device.
 */
public final class DimensionUtil {

    private DimensionUtil() {}

    /**
     * For example 8 dp is 16 px on a density 2.0 screen.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
