package unnamed;

/**
 * Stand-in for the antifraud SDK's context-free collector; it collects nothing.
 */
public final class h_2 {
}
