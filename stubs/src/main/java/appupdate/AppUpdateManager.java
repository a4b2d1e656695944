package appupdate;

import android.app.Activity;

import com.google.android.play.core.listener.StateUpdatedListener;

import tasks.UpdateTask;

/**
 * Stand-in for the Play in-app update library's AppUpdateManager (not served here; the store's
 * update service can't be reached). The check always finds no update, so no update flow starts and
 * no install state is ever reported.
 */
public class AppUpdateManager {
    public AppUpdateManager(UpdateContext updateContext) {
    }

    /** A task that is already complete with UPDATE_NOT_AVAILABLE. */
    public UpdateTask getAppUpdateInfo() {
        UpdateTask task = new UpdateTask();
        task.setResult(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, AppUpdateInfo.UNKNOWN));
        return task;
    }

    /** Nothing is ever installed here, so the listener is never called. */
    public void registerListener(StateUpdatedListener listener) {
    }

    public void unregisterListener(StateUpdatedListener listener) {
    }

    /** There is never a downloaded update to install. */
    public void completeUpdate() {
    }

    /** There is never an update to start, so this starts nothing and returns false. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int updateType, Activity activity, int requestCode) {
        return false;
    }
}
