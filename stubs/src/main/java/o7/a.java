package o7;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (AuthViewModelBase; i is the FirebaseAuth and i() sets the result), which no registry here
 * serves, as the merged click and observer classes of app.clicks.PhoneAuthViewModel call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public class a<T> {
    protected FirebaseAuth i;

    public a(Application application) {
    }

    public void i(Object result) {
        throw new UnsupportedOperationException();
    }
}
