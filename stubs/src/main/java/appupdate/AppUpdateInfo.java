package appupdate;

/**
 * Stand-in for the Play in-app update library (not served here): what the update check found, and
 * the state of an update being installed.
 */
public final class AppUpdateInfo {
    /** updateAvailability: no newer version. */
    public static final int UPDATE_NOT_AVAILABLE = 1;
    /** updateAvailability: a newer version can be installed. */
    public static final int UPDATE_AVAILABLE = 2;
    /** installStatus: nothing is being installed. */
    public static final int UNKNOWN = 0;
    /** installStatus: the update is downloaded and waits for completeUpdate. */
    public static final int DOWNLOADED = 11;
    /** Update type that downloads in the background while the app stays usable. */
    public static final int FLEXIBLE = 0;

    private final int updateAvailability;
    private final int installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }
}
