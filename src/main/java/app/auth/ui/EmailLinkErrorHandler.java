/*
 * Turns the result of an email-link sign-in into a result passed to the EmailLinkCatcherActivity
 * it holds, a dialog, or a call to F. onSuccess passes the response's intent to the activity's B
 * with -1. handleError maps each exception type to an intent passed to B with 0, to an alert
 * dialog, or to F with a numeric code.
 */
package app.auth.ui;

import android.app.AlertDialog;
import android.content.Intent;

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

import flow.SignInCancelledException;

import host.ObserverHost;

import observer.ResultObserver;

import signin.ResponseException;
import signin.SignInException;
import signin.SignInResponse;

import caltanor.fgl.com.maerainha.R;

public final class EmailLinkErrorHandler extends ResultObserver {
    public final EmailLinkCatcherActivity activity;

    @Override
    public final void handleError(Exception exc) {
        Intent intent;
        // A cancelled sign-in passes a null intent to B.
        if (exc instanceof SignInCancelledException) {
            intent = null;
        } else if (exc instanceof ResponseException) {
            // The response carried by the exception travels under the extra_idp_response key.
            intent = new Intent().putExtra("extra_idp_response", ((ResponseException) exc).response);
        } else if (exc instanceof SignInException) {
            int code = ((SignInException) exc).code;
            // Codes 11, 7 and 8 choose a header and message pair, and code 8 gets the wrong-device
            // text. For example, code 7 shows the invalid-link strings.
            if (code == 8 || code == 7 || code == 11) {
                EmailLinkCatcherActivity emailLinkCatcherActivity = this.activity;
                int ignored = EmailLinkCatcherActivity.v;
                String header = code == 11 ? emailLinkCatcherActivity.getString(R.string.fui_email_link_different_anonymous_user_header) : code == 7 ? emailLinkCatcherActivity.getString(R.string.fui_email_link_invalid_link_header) : emailLinkCatcherActivity.getString(R.string.fui_email_link_wrong_device_header);
                String message = code == 11 ? emailLinkCatcherActivity.getString(R.string.fui_email_link_different_anonymous_user_message) : code == 7 ? emailLinkCatcherActivity.getString(R.string.fui_email_link_invalid_link_message) : emailLinkCatcherActivity.getString(R.string.fui_email_link_wrong_device_message);
                AlertDialog.Builder builder = new AlertDialog.Builder(emailLinkCatcherActivity);
                // The dismiss button gets a ProductActionListener built with the activity and the
                // same code. Returning here skips the call to B below.
                builder.setTitle(header).setMessage(message).setPositiveButton(R.string.fui_email_link_dismiss_button, new ProductActionListener(emailLinkCatcherActivity, code)).create().show();
                return;
            } else if (code == 9 || code == 6) {
                EmailLinkCatcherActivity.F(activity, 115);
                return;
            } else {
                // Code 10 calls F with 116. Any other unlisted code returns without calling B or
                // F.
                if (code == 10) {
                    EmailLinkCatcherActivity.F(activity, 116);
                    return;
                }
                return;
            }
        } else if (exc instanceof FirebaseAuthInvalidCredentialsException) {
            // Invalid credentials take the same path as codes 9 and 6.
            EmailLinkCatcherActivity.F(activity, 115);
            return;
        } else {
            // Every other exception is turned into an intent by SignInResponse.errorIntent.
            intent = SignInResponse.errorIntent(exc);
        }
        activity.B(intent, 0);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The values -1 here and 0 in handleError match Activity.RESULT_OK and RESULT_CANCELED.
        activity.B(((SignInResponse) obj).toIntent(), -1);
    }

    public EmailLinkErrorHandler(EmailLinkCatcherActivity emailLinkCatcherActivity, ObserverHost host) {
        super(host);
        this.activity = emailLinkCatcherActivity;
    }
}
