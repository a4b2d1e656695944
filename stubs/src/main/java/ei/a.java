package ei;

/**
 * Stand-in for the antifraud SDK's start failure (ei.a), which no registry here serves.
 */
public final class a extends Exception {
    public a(String message) {
        super(message);
    }
}
