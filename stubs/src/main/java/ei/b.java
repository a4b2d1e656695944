package ei;

/**
 * Stand-in for the antifraud SDK's session failure (ei.b), which no registry here serves.
 */
public final class b extends Exception {
    public b(String message) {
        super(message);
    }
}
