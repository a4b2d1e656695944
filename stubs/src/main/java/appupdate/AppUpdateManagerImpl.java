package appupdate;

import provider.ManagerTask;

/**
 * Stand-in for the Play in-app update library (not served here): the update component, whose
 * provider hands out the app's AppUpdateManager.
 */
public final class AppUpdateManagerImpl {
    public final ManagerTask managerProvider;

    public AppUpdateManagerImpl(UpdateContext updateContext) {
        this.managerProvider = new ManagerTask(updateContext);
    }
}
