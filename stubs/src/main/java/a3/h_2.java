package a3;

import android.os.Bundle;

/*
 * Stand-in: the shrinker's name of an internal of androidx.core (InputConnectionCompat.OnCommitContentListener), as the merged listener classes of
 * app.listeners3 call it. The app never creates the listener kinds that use it (they are the
 * library's own callbacks, which the library runs from its own code); it only lets those classes
 * compile, and its methods are not run.
 */
public interface h_2 {
    boolean b(l_2 inputContentInfo, int flags, Bundle opts);
}
