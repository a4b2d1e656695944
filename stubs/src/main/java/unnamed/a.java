package unnamed;

import android.content.Context;

/**
 * Stand-in for one of the antifraud SDK's device collectors; it keeps its context and collects
 * nothing.
 */
public final class a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }
}
