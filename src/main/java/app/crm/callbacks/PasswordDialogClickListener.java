/*
 * Validates a password and its confirmation when a dialog button is clicked. Either field empty
 * shows the fill-all-fields message, equal values are passed to completion with no message, and
 * differing values show the mismatch message.
 */
package app.crm.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;

import com.caltanor.core.activities.crm.LoginCRMActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import caltanor.fgl.com.maerainha.R;

public final class PasswordDialogClickListener implements DialogInterface.OnClickListener {

    public final LoginCRMActivity activity;
    public final Function1 completion;
    public final EditText confirmationField;
    public final EditText passwordField;

    public PasswordDialogClickListener(EditText passwordEditText, EditText confirmationEditText, LoginCRMActivity loginCRMActivity, Function1 completionCallback) {
        this.passwordField = passwordEditText;
        this.confirmationField = confirmationEditText;
        this.activity = loginCRMActivity;
        this.completion = completionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String message;
        // Each captured reference is checked for null first; a null one throws before the fields
        // are read.
        EditText passwordEditText = this.passwordField;
        Intrinsics.checkNotNullParameter(passwordEditText, "$passwordEditText");
        EditText confirmationEditText = this.confirmationField;
        Intrinsics.checkNotNullParameter(confirmationEditText, "$passwordConfimationEditText");
        LoginCRMActivity loginCRMActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginCRMActivity, "this$0");
        Function1 completionFunction = this.completion;
        Intrinsics.checkNotNullParameter(completionFunction, "$completion");
        String password = passwordEditText.getText().toString();
        String confirmation = confirmationEditText.getText().toString();
        // Emptiness is tested before equality, so two empty fields get the fill message, not a
        // match. Example: "" and "" show fill-all-fields, "abc" and "abd" show the mismatch
        // message, and "abc" twice calls completion with "abc".
        if (password.length() == 0 || confirmation.length() == 0) {
            message = loginCRMActivity.getString(R.string.fill_all_fields_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.fill_all_fields_message)");
        } else if (Intrinsics.areEqual(password, confirmation)) {
            completionFunction.invoke(password);
            return;
        } else {
            message = loginCRMActivity.getString(R.string.passwords_dont_match_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.passwords_dont_match_message)");
        }
        // Only the two failure branches reach here; a match returns early, so no message is shown.
        loginCRMActivity.showMessage(message);
    }
}
