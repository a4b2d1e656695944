package o8;

/*
 * Stand-in: the shrinker's name of an internal of datatransport (SQLiteEventStore), as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public final class p_2 {
    public static final e8.b t = null;
    public Clock b;

    /** SQLiteEventStore.Function. */
    public interface a {
        Object a(Object input);
    }

    public interface Clock {
        long a();
    }

    public static final class b {
        public b(String key, String value) {
            throw new UnsupportedOperationException();
        }
    }
}
