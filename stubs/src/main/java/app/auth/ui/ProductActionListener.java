package app.auth.ui;

import android.content.DialogInterface;

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (the dismiss button of EmailLinkCatcherActivity's error dialog: finishes with the error code), which no registry here
 * serves, as the merged click and observer classes of app.auth.ui call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public final class ProductActionListener implements DialogInterface.OnClickListener {
    private final EmailLinkCatcherActivity activity;
    private final int code;

    public ProductActionListener(EmailLinkCatcherActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.B(null, code);
    }
}
