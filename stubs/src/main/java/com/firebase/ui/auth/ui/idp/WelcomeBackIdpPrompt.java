package com.firebase.ui.auth.ui.idp;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (WelcomeBackIdpPrompt; c is its provider handler, C() gives its flow parameters), which no registry here
 * serves, as the merged click and observer classes of app.auth.ui2 call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public class WelcomeBackIdpPrompt extends AppCompatActivity {
    public o7.c_2 c;

    public d7.b C() {
        throw new UnsupportedOperationException();
    }
}
