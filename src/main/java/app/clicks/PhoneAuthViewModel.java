/*
 * Starts Firebase phone-number verification for the given activity and number, with a 120-second
 * timeout. The callbacks are handed to ReviewQuestionBinder together with this view model and the
 * number. resend makes the same call under another name.
 */
package app.clicks;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

public final class PhoneAuthViewModel extends o7.a<BackendResponse> {
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public String verificationId;

    public PhoneAuthViewModel(Application application) {
        super(application);
    }

    public final void sendVerificationCode(FragmentActivity activity, String phoneNumber, boolean forceResend) {
        i(e7.g_2.b());

        PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(i)
                .setPhoneNumber(phoneNumber)
                .setTimeout(120L, TimeUnit.SECONDS)
                .setActivity(activity)
                .setCallbacks(new ReviewQuestionBinder(this, phoneNumber));

        // Only a forced resend attaches the stored resendToken, which stays null until something
        // assigns it.
        if (forceResend)
            builder.setForceResendingToken(resendToken);

        PhoneAuthProvider.verifyPhoneNumber(builder.build());
    }

    /** sendVerificationCode under the name the resend button uses. */
    public final void resend(FragmentActivity activity, String phoneNumber, boolean forceResend) {
        sendVerificationCode(activity, phoneNumber, forceResend);
    }
}
