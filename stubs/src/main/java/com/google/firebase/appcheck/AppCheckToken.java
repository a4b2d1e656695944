package com.google.firebase.appcheck;

/**
 * Stand-in for firebase-appcheck (and its Play Integrity provider), which no registry here serves:
 * a token and when it expires.
 */
public abstract class AppCheckToken {
    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}
