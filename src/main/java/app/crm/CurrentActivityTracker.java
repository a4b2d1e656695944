/*
 * Keeps a reference to the activity that most recently reached onCreate, onStart, onResume or
 * onPause. It does this only once it is registered as activity lifecycle callbacks. Stop, destroy
 * and save-state events change nothing, so the field can still point to an activity that has
 * already stopped.
 */
package app.crm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * The last activity to be created, started, resumed or paused; null until the first such
     * event.
     */
    public Activity currentActivity;

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A pause also records the activity, so the field follows whichever activity had the
        // latest of these four events.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
