package app.display;

import android.app.Activity;
import android.util.DisplayMetrics;

import kotlin.Pair;

/**
 * Size of the screen an activity is shown on, in pixels: width first, height second. Dialogs and
 * sheets size themselves as a share of it.
 */
public final class ScreenSize {
    private ScreenSize() {
    }

    public static Pair<Integer, Integer> getSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }
}
