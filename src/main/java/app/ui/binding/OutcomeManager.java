/*
 * Turns outcome influence ids from JSON into OutcomeInfluence and OutcomeSource objects, and reads
 * from shared prefs whether outcomes v2 is switched on. The static helpers work only on their
 * arguments. isOutcomesV2Enabled needs an instance made by the first constructor, whose
 * preferences field holds an AppUtils. The three fields are typed Object because the second
 * constructor stores a layout and two text views in them.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.OneSignalDbHelper;
import common.OneSignalPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;
import common.AppUtils;
import influence.InfluenceChannel;
import outcome.OutcomeInfluence;
import outcome.OutcomeSource;
import outcome.OutcomeSourceBody;

public final class OutcomeManager {

    public final Object logger;

    public final Object dbHelper;

    public final Object preferences;

    /**
     * Each checkNotNullParameter throws at once if its argument is null, before any field is set.
     */
    public OutcomeManager(AppUtils logger, OneSignalDbHelper dbHelper, AppUtils preferences) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(dbHelper, "dbHelper");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.logger = logger;
        this.dbHelper = dbHelper;
        this.preferences = preferences;
    }

    /**
     * Null ids add nothing; otherwise each entry becomes an OutcomeInfluence with the given type,
     * and an entry that getString rejects is printed and skipped while the loop goes on. For ids
     * ["a","b"] and type 1, two influences are appended in that order.
     */
    public static void addInfluenceIds(ArrayList list, JSONArray ids, int type) {
        if (ids != null) {
            int length = ids.length();
            for (int i = 0; i < length; i++) {
                try {
                    String string = ids.getString(i);
                    Intrinsics.checkNotNullExpressionValue(string, "influenceId");
                    list.add(new OutcomeInfluence(string, type));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Ordinal 0 parses json into firstBody's primaryIds and wraps that body as the primary side;
     * ordinal 1 does the same for secondBody on the secondary side; any other ordinal returns
     * null. Malformed json throws before any source is made.
     */
    public static OutcomeSource createSource(InfluenceChannel channel, OutcomeSourceBody firstBody,
            OutcomeSourceBody secondBody, String json) throws JSONException {
        OutcomeSource source = null;
        if (channel.ordinal() != 0) {
            if (channel.ordinal() == 1) {
                secondBody.primaryIds = new JSONArray(json);
                source = new OutcomeSource(null, secondBody);
            }
        } else {
            firstBody.primaryIds = new JSONArray(json);
            source = new OutcomeSource(firstBody, null);
        }
        return source;
    }

    /**
     * Fills secondaryIds on the body that matches the channel and, when a source is given,
     * attaches that body to it; with a null source only the body changes, and other ordinals
     * change nothing.
     */
    public static void updateSource(InfluenceChannel channel, OutcomeSourceBody firstBody,
            OutcomeSourceBody secondBody, String json, OutcomeSource source) throws JSONException {
        int ordinal = channel.ordinal();
        if (ordinal == 0) {
            firstBody.secondaryIds = new JSONArray(json);
            if (source != null) {
                source.primaryBody = firstBody;
                return;
            }
            return;
        }
        if (ordinal == 1) {
            secondBody.secondaryIds = new JSONArray(json);
            if (source != null) {
                source.secondaryBody = secondBody;
            }
        }
    }

    /**
     * Reads PREFS_OS_OUTCOMES_V2 with false passed as the default; the cast throws
     * ClassCastException if this instance came from the second constructor.
     */
    public final boolean isOutcomesV2Enabled() {
        AppUtils prefs = (AppUtils) this.preferences;
        prefs.getClass();
        String prefsName = OneSignalPrefs.PREFS_ONESIGNAL;
        prefs.getClass();
        prefs.getClass();
        return OneSignalPrefs.getBool(prefsName, "PREFS_OS_OUTCOMES_V2", false);
    }

    // The same three fields also hold a layout and two text views.
    public OutcomeManager(ConstraintLayout rootLayout, TextView firstTextView, TextView secondTextView) {
        this.logger = rootLayout;
        this.dbHelper = firstTextView;
        this.preferences = secondTextView;
    }
}
