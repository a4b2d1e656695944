package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth, which no registry here serves: a plain local sign-in (see FirebaseAuth).
 */
public abstract class AuthCredential {
    public abstract String getProvider();
}
