package e7;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (Resource), as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public final class g_2 {
    private g_2() {
    }

    public static Object a(Exception exception) {
        throw new UnsupportedOperationException();
    }

    /** Resource.forLoading(), as app.clicks.PhoneAuthViewModel calls it. */
    public static Object b() {
        throw new UnsupportedOperationException();
    }
}
