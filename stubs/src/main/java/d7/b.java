package d7;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (FlowParameters; a is an IdpConfig with its provider id), which no registry here
 * serves, as the merged click and observer classes of app.auth.ui2 call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public class b {
    public Object b_3;

    public static class a {
        public String a;
    }
}
