package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for firebase-auth, which no registry here serves: a plain local sign-in (see FirebaseAuth).
 * The signed-in user.
 */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final String phoneNumber;

    public FirebaseUser(String uid, String displayName, String email, String phoneNumber) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
