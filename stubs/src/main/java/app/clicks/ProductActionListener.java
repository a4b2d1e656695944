package app.clicks;

import com.google.android.material.textfield.TextInputLayout;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (the phone number fragment; inputLayout holds the number field), which no registry here
 * serves, as the merged click and observer classes of app.clicks call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public class ProductActionListener {
    public TextInputLayout inputLayout;
}
