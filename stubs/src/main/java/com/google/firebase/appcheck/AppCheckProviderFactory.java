package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for firebase-appcheck (and its Play Integrity provider), which no registry here serves:
 * makes the provider for an app.
 */
public interface AppCheckProviderFactory {
    AppCheckProvider create(FirebaseApp app);
}
