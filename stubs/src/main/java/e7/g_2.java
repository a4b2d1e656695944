package e7;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (Resource), as the merged listener
 * classes of app.listeners3 and app.clicks.PhoneAuthViewModel call it: a step's result is the
 * LOADING marker or the exception it failed with.
 */
public final class g_2 {
    private g_2() {
    }

    /** The loading state that Resource.forLoading() stands for. */
    public static final Object LOADING = new Object();

    /** Resource.forFailure(exception): the exception itself. */
    public static Object a(Exception exception) {
        return exception;
    }

    /** Resource.forLoading(), as app.clicks.PhoneAuthViewModel calls it. */
    public static Object b() {
        return LOADING;
    }
}
