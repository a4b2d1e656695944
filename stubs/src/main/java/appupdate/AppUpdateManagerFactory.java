package appupdate;

/**
 * Stand-in for the Play in-app update library (not served here): holds the one update component of
 * the process, which its first user creates under this class's lock.
 */
public final class AppUpdateManagerFactory {
    public static AppUpdateManagerImpl instance;
}
