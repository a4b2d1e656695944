package o7;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (AuthViewModelBase), which no
 * registry here serves, as app.clicks.PhoneAuthViewModel calls it: i is the FirebaseAuth, and
 * i(result) publishes a step's result (loading, a phone verification, or an exception) to the
 * screen that observes result.
 */
public class a<T> {
    protected FirebaseAuth i = FirebaseAuth.getInstance();
    public final MutableLiveData<Object> result = new MutableLiveData<>();

    public a(Application application) {
    }

    public void i(Object result) {
        this.result.setValue(result);
    }
}
