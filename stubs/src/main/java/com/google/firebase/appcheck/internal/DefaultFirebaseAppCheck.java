package com.google.firebase.appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;

/**
 * Stand-in for firebase-appcheck (and its Play Integrity provider), which no registry here serves:
 * installing a factory fetches a first token from its provider and keeps it. d and f are the
 * library's internal token callbacks, under the names the merged code here calls them by.
 */
public class DefaultFirebaseAppCheck extends FirebaseAppCheck {
    private final FirebaseApp app;
    private AppCheckProvider provider;
    public AppCheckToken cachedToken;

    public DefaultFirebaseAppCheck(FirebaseApp app) {
        this.app = app;
    }

    @Override
    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        provider = factory.create(app);
        provider.getToken().addOnSuccessListener(token -> f(this, token));
    }

    /** Token fetched: keep it and hand it on. */
    public static Task<AppCheckToken> d(DefaultFirebaseAppCheck appCheck, AppCheckToken token) {
        f(appCheck, token);
        return Tasks.forResult(token);
    }

    /** Stores the token as the current one. */
    public static void f(DefaultFirebaseAppCheck appCheck, AppCheckToken token) {
        appCheck.cachedToken = token;
    }
}
