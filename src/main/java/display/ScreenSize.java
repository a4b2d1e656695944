package display;

import android.app.Activity;
import android.util.DisplayMetrics;

import android.util.Pair;

/**
 * The size of the screen the activity shows on, in pixels: width first, height second.
 */
public final class ScreenSize {
    private ScreenSize() {
    }

    public static Pair<Integer, Integer> measure(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }
}
