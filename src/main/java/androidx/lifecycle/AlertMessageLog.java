package androidx.lifecycle;

import android.content.Context;
import android.util.Log;

/**
 * The app's message helper that the shrinker placed in this package. Screens call it right after an
 * alert is built or shown, with the alert's message, inside a try that prints any failure.
 */
public final class AlertMessageLog {
    private AlertMessageLog() {
    }

    /** Writes the message of an alert shown on context to the log. */
    public static void log(Context context, String message) {
        Log.i(context.getClass().getSimpleName(), message);
    }
}
