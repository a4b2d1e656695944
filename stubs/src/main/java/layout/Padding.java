package layout;

import android.view.View;

/**
 * Stand-in for compose foundation's PaddingValues (not served) under the name the app's LatoButton
 * builds it (layout.Padding(start, top, end, bottom), in dp): applied as the view's padding.
 */
public final class Padding {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public Padding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public void applyTo(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        view.setPaddingRelative(Math.round(start * density), Math.round(top * density), Math.round(end * density),
                Math.round(bottom * density));
    }
}
