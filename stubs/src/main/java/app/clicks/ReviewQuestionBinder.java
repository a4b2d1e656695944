package app.clicks;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (the verification callbacks of PhoneNumberVerificationHandler), which no registry here
 * serves, as the merged click and observer classes of app.clicks.PhoneAuthViewModel call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public class ReviewQuestionBinder extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public ReviewQuestionBinder(PhoneAuthViewModel viewModel, String phoneNumber) {
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onVerificationFailed(FirebaseException exception) {
        throw new UnsupportedOperationException();
    }
}
