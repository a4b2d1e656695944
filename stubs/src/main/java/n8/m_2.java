package n8;


/*
 * Stand-in: the shrinker's name of an internal of datatransport (WorkInitializer), as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public final class m_2 {
    public Store b;
    public Scheduler c;

    public interface Store {
        Iterable<h8.m_2> H();
    }

    public interface Scheduler {
        void a(h8.m_2 transportContext, int attempt);
    }
}
