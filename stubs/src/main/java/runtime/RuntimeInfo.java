package runtime;

/**
 * Stand-in for the compose runtime's trace marker under the name the app's LatoButton reads it
 * (runtime.RuntimeInfo.CURRENT, of type Entry; f0.e0_2.a_4 elsewhere): read before drawing and not
 * used.
 */
public final class RuntimeInfo {
    public static final Entry CURRENT = new Entry();

    private RuntimeInfo() {
    }

    public static final class Entry {
        private Entry() {
        }
    }
}
