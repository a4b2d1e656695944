package com.firebase.ui.auth.ui.email;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (EmailLinkCatcherActivity; B() finishes with a result, F() starts the error recovery), which no registry here
 * serves, as the merged click and observer classes of app.auth.ui call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public class EmailLinkCatcherActivity extends AppCompatActivity {
    public static final int v = 0;

    public static void F(EmailLinkCatcherActivity activity, int requestCode) {
        throw new UnsupportedOperationException();
    }

    public void B(Intent data, int resultCode) {
        setResult(resultCode, data);
        finish();
    }
}
