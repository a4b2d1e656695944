package navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen by its class, with the given intent flags.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void navigateToActivity(Context context, Class<?> activityClass, int flags) {
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(flags);
        context.startActivity(intent);
    }
}
