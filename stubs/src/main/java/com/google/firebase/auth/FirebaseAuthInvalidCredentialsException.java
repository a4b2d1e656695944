package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth, which no registry here serves: a plain local sign-in (see FirebaseAuth).
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}
