package app.backend;

/**
 * The answer of a transport backend: its status (R8 keeps the status enum as an int, 0 for none,
 * 1 OK, 2 TRANSIENT_ERROR, 3 FATAL_ERROR, 4 INVALID_PAYLOAD) and how long to wait before the next
 * request.
 */
public abstract class BackendResponse {

    public abstract int getStatus();

    public abstract long getNextRequestWaitMillis();
}
