package app.clicks;

import com.google.firebase.auth.PhoneAuthCredential;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (PhoneVerification: the result of
 * a phone check), which no registry here serves, as app.clicks.PhoneAuthViewModel's callbacks hand
 * it on: the number, and the credential once the code is known (null while it is still to be typed).
 */
public class BackendResponse {
    public final String phoneNumber;
    public final PhoneAuthCredential credential;

    public BackendResponse(String phoneNumber, PhoneAuthCredential credential) {
        this.phoneNumber = phoneNumber;
        this.credential = credential;
    }
}
