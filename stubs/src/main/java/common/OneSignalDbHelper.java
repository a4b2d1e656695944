package common;

/*
 * Stand-in: OneSignal's database helper (package-private in com.onesignal) as the merged
 * OutcomeManager names it. The app never creates an OutcomeManager; it only lets that class compile.
 */
public final class OneSignalDbHelper {
}
