package f0;

/**
 * The compose runtime's trace marker under its shrunk name (f0.e0_2.a_4, of type f0.e0_2.b), which
 * the app's composables read before drawing and do not use.
 */
public final class e0_2 {
    public static final b a_4 = new b();

    private e0_2() {
    }

    public static final class b {
    }
}
