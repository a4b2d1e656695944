package h8;

/*
 * Stand-in: the shrinker's name of an internal of datatransport (TransportContext.Builder), as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public final class d {
    private d() {
    }

    public static final class a {
        public byte[] b;

        public a b(String backendName) {
            throw new UnsupportedOperationException();
        }

        public a c(Object priority) {
            throw new UnsupportedOperationException();
        }

        public m_2 a() {
            throw new UnsupportedOperationException();
        }
    }
}
