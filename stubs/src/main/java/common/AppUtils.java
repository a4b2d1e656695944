package common;

/*
 * Stand-in: the name the merged OutcomeManager (OneSignal's outcome-events cache, which the shrinker
 * moved into app.ui.binding) gives OneSignal's logger and shared-preferences services. The app
 * never creates an OutcomeManager (OneSignal runs its own copy); it only lets that class compile.
 */
public final class AppUtils {
}
