package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for firebase-auth, which no registry here serves: a plain local sign-in (see FirebaseAuth).
 * Signing in with a phone credential accepts any code and makes the signed-in user that phone's
 * user; nothing leaves the process. signOut forgets the user.
 */
public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(final AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential && ((PhoneAuthCredential) credential).getSmsCode().isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The SMS code is empty."));
        }
        String phone = credential instanceof PhoneAuthCredential ? ((PhoneAuthCredential) credential).phoneNumber : null;
        final FirebaseUser user = new FirebaseUser("local-" + (phone != null ? phone.replaceAll("\\D", "") : "user"), null, null, phone);
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AuthCredential getCredential() {
                return credential;
            }
        });
    }

    public void signOut() {
        currentUser = null;
    }
}
