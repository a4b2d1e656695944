package x2;

import android.view.View;

/*
 * Stand-in: the shrinker's name of an internal of androidx.core (ViewCompat), as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public final class b0_2 {
    private b0_2() {
    }

    public static c_2 l(View view, c_2 payload) {
        throw new UnsupportedOperationException();
    }
}
