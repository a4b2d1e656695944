package observer;

import host.ObserverHost;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (ResourceObserver; a sign-in result goes to onSuccess or handleError), which no registry here
 * serves, as the merged click and observer classes of app.auth.ui call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public abstract class ResultObserver {
    public ResultObserver(ObserverHost host) {
    }

    public abstract void handleError(Exception exception);

    public abstract void onSuccess(Object result);
}
