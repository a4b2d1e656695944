package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for firebase-auth, which no registry here serves: a plain local sign-in (see FirebaseAuth).
 */
public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
