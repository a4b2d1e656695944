package androidx.compose.ui.platform;

import android.view.View;

/**
 * View binding of two adapter rows that the shrinker placed in this package: the product photo
 * page (kind 3, a layout and its image) and the section title (kind 4, a text that is both root and
 * title).
 */
public final class i3_2 {
    public final int a;
    /** Root view of the row. */
    public final View b;
    /** The row's content view. */
    public final View c;

    public i3_2(int kind, View root, View content) {
        this.a = kind;
        this.b = root;
        this.c = content;
    }
}
