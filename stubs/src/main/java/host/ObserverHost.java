package host;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (the screen a ResourceObserver reports to), which no registry here
 * serves, as the merged click and observer classes of app.auth.ui call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public interface ObserverHost {
}
