package x2;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/*
 * Stand-in: the shrinker's name of an internal of androidx.core (ContentInfoCompat and its builders), as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public final class c_2 {
    public interface b {
        c_2 a();

        void b(Bundle extras);

        void c(Uri linkUri);
    }

    public static final class a implements b {
        public a(ClipData clip, int source) {
        }

        @Override
        public c_2 a() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void b(Bundle extras) {
        }

        @Override
        public void c(Uri linkUri) {
        }
    }

    public static final class c_3 implements b {
        public c_3(ClipData clip, int source) {
        }

        @Override
        public c_2 a() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void b(Bundle extras) {
        }

        @Override
        public void c(Uri linkUri) {
        }
    }
}
