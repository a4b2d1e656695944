package j6.d;

/**
 * Glide's StateVerifier as the factory pools use it: a is set while the object is released to its
 * pool.
 */
public final class a {
    public volatile boolean a;
}
