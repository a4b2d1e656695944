package a3;

import android.content.ClipDescription;
import android.net.Uri;

/*
 * Stand-in: the shrinker's name of an internal of androidx.core (InputContentInfoCompat), as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public final class l_2 {
    public c_2 a_4;

    public interface c_2 {
        ClipDescription a();

        Object b();

        Uri c();

        void d();

        Uri e();
    }
}
