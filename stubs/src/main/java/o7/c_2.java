package o7;

import android.app.Activity;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (ProviderSignInBase; k starts sign-in with a provider), which no registry here
 * serves, as the merged click and observer classes of app.auth.ui2 call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public class c_2 {
    public void k(Object auth, Activity activity, String providerId) {
        throw new UnsupportedOperationException();
    }
}
