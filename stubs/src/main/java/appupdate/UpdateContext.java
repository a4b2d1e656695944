package appupdate;

import android.content.Context;

/**
 * Stand-in for the Play in-app update library (not served here): the context that the update
 * component is created with.
 */
public final class UpdateContext {
    public final Context context;

    public UpdateContext(Context context) {
        this.context = context;
    }
}
