package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;

/**
 * Stand-in for firebase-appcheck (and its Play Integrity provider), which no registry here serves:
 * one instance per process that holds the installed provider and the last token it gave.
 */
public abstract class FirebaseAppCheck {
    private static DefaultFirebaseAppCheck instance;

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new DefaultFirebaseAppCheck(FirebaseApp.getInstance());
        }
        return instance;
    }

    public abstract void installAppCheckProviderFactory(AppCheckProviderFactory factory);
}
