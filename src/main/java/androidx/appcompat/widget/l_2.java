package androidx.appcompat.widget;

import android.view.View;

/**
 * View binding of two adapter rows that the shrinker placed in this package: the zoomable flipbook
 * page (kind 9, a PhotoView that is both root and image) and the payment type header card (kind 10,
 * a card and its header text).
 */
public final class l_2 {
    public final int a;
    /** Root view of the row. */
    public final View b;
    /** The row's content view. */
    public final View c;

    public l_2(int kind, View root, View content) {
        this.a = kind;
        this.b = root;
        this.c = content;
    }
}
