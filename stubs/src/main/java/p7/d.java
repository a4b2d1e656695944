package p7;

import com.google.firebase.auth.AuthResult;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (a sign-in handler), as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public class d {
    public void i(Object result) {
        throw new UnsupportedOperationException();
    }

    public void l(Object response, AuthResult result) {
        throw new UnsupportedOperationException();
    }
}
