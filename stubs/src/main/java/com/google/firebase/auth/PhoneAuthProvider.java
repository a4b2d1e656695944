package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for firebase-auth, which no registry here serves: a plain local sign-in (see FirebaseAuth).
 * verifyPhoneNumber "sends" the code at once: onCodeSent gets a verification id for the number.
 * getCredential pairs that id with the code typed; FirebaseAuth.signInWithCredential signs in.
 */
public final class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";
    private static final String ID_PREFIX = "local-verification:";

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(final PhoneAuthOptions options) {
        new Handler(Looper.getMainLooper()).post(() ->
                options.callbacks.onCodeSent(ID_PREFIX + options.phoneNumber, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        String phone = verificationId.startsWith(ID_PREFIX) ? verificationId.substring(ID_PREFIX.length()) : null;
        return new PhoneAuthCredential(phone, smsCode);
    }

    /** Lets a resend reuse the earlier request. */
    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
