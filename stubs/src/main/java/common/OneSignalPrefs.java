package common;

import android.content.Context;

import com.caltanor.core.CoreApplication;

/*
 * Stand-in: OneSignal's preferences helper (package-private in com.onesignal) as the merged
 * OutcomeManager calls it: a flag read from the named SharedPreferences file of the app.
 */
public final class OneSignalPrefs {
    public static final String PREFS_ONESIGNAL = "OneSignal";

    private OneSignalPrefs() {
    }

    public static boolean getBool(String prefsName, String key, boolean defValue) {
        return CoreApplication.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
