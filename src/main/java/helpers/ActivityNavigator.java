package helpers;

import android.content.Context;
import android.content.Intent;

/**
 * Opening a screen with intent flags, and the url joins of the API clients.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {}

    /**
     * Starts the activity with the given intent flags, e.g. NEW_TASK | CLEAR_TASK to restart the
     * app at its launcher.
     */
    public static void start(Context context, Class<?> activity, int flags) {
        Intent intent = new Intent(context, activity);
        intent.setFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Appends the four parts to the builder and returns the whole text, e.g. base url,
     * "/markets/", the market id and the path.
     */
    public static String joinPath(StringBuilder builder, String first, String second, Object third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
