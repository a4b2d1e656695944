package unnamed;

import android.content.Context;

/**
 * Stand-in for one of the antifraud SDK's device collectors; it keeps its context and collects
 * nothing.
 */
public final class f {
    public final Context context;

    public f(Context context) {
        this.context = context;
    }
}
