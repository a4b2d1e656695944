package app.clicks;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (the verification callbacks of
 * PhoneNumberVerificationHandler), which no registry here serves, as app.clicks.PhoneAuthViewModel
 * creates it: a sent code keeps its verification id and resend token on the view model and asks for
 * the code; a completed verification hands on its credential; a failure its exception.
 */
public class ReviewQuestionBinder extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    private final PhoneAuthViewModel viewModel;
    private final String phoneNumber;

    public ReviewQuestionBinder(PhoneAuthViewModel viewModel, String phoneNumber) {
        this.viewModel = viewModel;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        viewModel.verificationId = verificationId;
        viewModel.resendToken = token;
        viewModel.i(new BackendResponse(phoneNumber, null));
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        viewModel.i(new BackendResponse(phoneNumber, credential));
    }

    @Override
    public void onVerificationFailed(FirebaseException exception) {
        viewModel.i(e7.g_2.a(exception));
    }
}
