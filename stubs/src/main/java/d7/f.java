package d7;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (IdpResponse and its builder), as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public final class f {
    private f() {
    }

    public static final class b {
        public b(e7.h_2 user) {
            throw new UnsupportedOperationException();
        }

        public Object a() {
            throw new UnsupportedOperationException();
        }
    }
}
