package shape;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for compose foundation's RoundedCornerShape (not served) under the name the app's
 * LatoButton builds it (shape.CornerShape(topStart, topEnd, bottomEnd, bottomStart)): drawn as a
 * filled Android rounded rectangle whose radii follow the view's size.
 */
public final class CornerShape {
    public final RoundCorner topStart;
    public final RoundCorner topEnd;
    public final RoundCorner bottomEnd;
    public final RoundCorner bottomStart;

    public CornerShape(RoundCorner topStart, RoundCorner topEnd, RoundCorner bottomEnd, RoundCorner bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    /** The shape filled with the ARGB colour given, as a view background. */
    public Drawable filled(int argb) {
        GradientDrawable drawable = new GradientDrawable() {
            @Override
            protected void onBoundsChange(Rect bounds) {
                super.onBoundsChange(bounds);
                float w = bounds.width();
                float h = bounds.height();
                float a = topStart.toPx(w, h), b = topEnd.toPx(w, h), c = bottomEnd.toPx(w, h), d = bottomStart.toPx(w, h);
                setCornerRadii(new float[] {a, a, b, b, c, c, d, d});
            }
        };
        drawable.setColor(argb);
        return drawable;
    }
}
