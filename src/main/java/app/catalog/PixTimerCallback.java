/*
 * Timer listener for the fragment's Pix panel. b turns remaining milliseconds into a
 * minutes:seconds label, and a hides the Pix container once it is called.
 */
package app.catalog;

import android.view.View;

import app.pix.PixTimerListener;
import app.ui.binding.HomeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PixTimerCallback implements PixTimerListener {
    public final SectionedProductsFragment fragment;

    public PixTimerCallback(SectionedProductsFragment sectionedProductsFragment) {
        this.fragment = sectionedProductsFragment;
    }

    // Formats milliseconds as minutes:seconds, seconds padded to two digits
    @Override
    public final String b(long millis) {
        String str;
        // Integer division drops the fraction. For example, 125999 ms gives 125 s, which splits
        // into 2 minutes and 5 seconds.
        long totalSeconds = millis / 1000;
        long secondsPerMinute = 60;
        long minutes = totalSeconds / secondsPerMinute;
        long seconds = totalSeconds % secondsPerMinute;
        StringBuilder sb = new StringBuilder();
        sb.append(minutes);
        // Seconds below 10 have one digit and get the extra zero, so 2 minutes 5 seconds formats
        // as "2:05". Minutes are never padded, so 3660 s shows as "61:00".
        if (String.valueOf(seconds).length() < 2) {
            str = ":0";
        } else {
            str = ":";
        }
        sb.append(str);
        sb.append(seconds);
        return sb.toString();
    }

    @Override
    public final void a() {
        HomeBinding binding = this.fragment.binding;
        if (binding != null) {
            View view = binding.pixContainer;
            Intrinsics.checkNotNullExpressionValue(view, "binding.pixContainer");
            // 8 is View.GONE, so the container is hidden and no longer takes up layout space.
            view.setVisibility(8);
        } else {
            // Calling a before the binding is set throws the Kotlin uninitialised-property
            // exception.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
