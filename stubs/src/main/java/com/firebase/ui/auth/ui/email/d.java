package com.firebase.ui.auth.ui.email;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (a fragment of the e-mail flow; o0 is its handler and p() takes the e-mail), which no registry here
 * serves, as the merged click and observer classes of app.auth.ui call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public class d {
    public a o0;

    public static class a {
        public void p(String email) {
            throw new UnsupportedOperationException();
        }
    }
}
