package provider;

import appupdate.AppUpdateManager;
import appupdate.UpdateContext;

/**
 * Stand-in for the Play in-app update library (not served here): a provider that creates the
 * AppUpdateManager on first use and returns the same one afterwards.
 */
public final class ManagerTask {
    private final UpdateContext updateContext;
    private AppUpdateManager manager;

    public ManagerTask(UpdateContext updateContext) {
        this.updateContext = updateContext;
    }

    public synchronized Object get() {
        if (manager == null) {
            manager = new AppUpdateManager(updateContext);
        }
        return manager;
    }
}
