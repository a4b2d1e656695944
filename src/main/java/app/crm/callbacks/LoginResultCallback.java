/*
 * Takes a boolean login result, dismisses the Dialog held in a shared static field if it is
 * showing and sets the activity's registering flag. A true result then saves the login with the
 * stored message and opens home; false hands off to the registration-state handling.
 */
package app.crm.callbacks;

import android.app.Dialog;

import com.caltanor.core.activities.crm.LoginCRMActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultCallback extends Lambda implements Function1 {

    public final LoginCRMActivity activity;
    public final String message;

    public LoginResultCallback(LoginCRMActivity loginCRMActivity, String str) {
        super(1);
        this.activity = loginCRMActivity;
        this.message = str;
    }

    @Override
    public final Object invoke(Object result) {
        // Unboxing a null result throws NullPointerException before any dialog work.
        boolean booleanValue = (Boolean) result;
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = com.google.gson.internal.b.a_4;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        // registering is set on both outcomes, before either handler runs.
        this.activity.registering = true;
        LoginCRMActivity loginCRMActivity = this.activity;
        if (booleanValue) {
            LoginCRMActivity.saveLoginAndOpenHome(loginCRMActivity, this.message);
        } else {
            LoginCRMActivity.handleRegistrationState(loginCRMActivity);
        }
        return Unit.INSTANCE;
    }
}
