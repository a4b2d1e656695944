package unnamed;

import android.content.Context;

/**
 * Stand-in for one of the antifraud SDK's device collectors; it keeps its context and collects
 * nothing.
 */
public final class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }
}
