package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for firebase-appcheck (and its Play Integrity provider), which no registry here serves:
 * where tokens come from.
 */
public interface AppCheckProvider {
    Task<AppCheckToken> getToken();
}
