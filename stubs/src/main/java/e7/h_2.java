package e7;

import android.net.Uri;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (User), as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public final class h_2 {
    public h_2(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
        throw new UnsupportedOperationException();
    }
}
