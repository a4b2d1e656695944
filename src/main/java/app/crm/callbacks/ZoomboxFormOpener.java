/*
 * Receives the registration form options and an error string, and opens
 * ZoomboxUserRegistrationActivity only when the error is null and options were returned. The
 * options travel as JSON in the OPTION_FORM extra. The dialog in b.a_4 is dismissed before the
 * activity starts.
 */
package app.crm.callbacks;

import android.app.Dialog;
import android.content.Intent;

import com.caltanor.core.activities.crm.LoginCRMActivity;
import com.caltanor.core.activities.crm.ZoomboxUserRegistrationActivity;
import com.caltanor.core.model.crm.zoombox.ZoomboxRegisterFormOptions;

import network.JsonHelper;

public final class ZoomboxFormOpener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final LoginCRMActivity activity;

    public ZoomboxFormOpener(LoginCRMActivity loginCRMActivity) {
        super(2);
        this.activity = loginCRMActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZoomboxRegisterFormOptions zoomboxRegisterFormOptions = (ZoomboxRegisterFormOptions) obj;
        // Any other combination, such as an error string or null options, does nothing: no message
        // is shown and the dialog is left as it is.
        if (((String) obj2) == null && zoomboxRegisterFormOptions != null) {
            Dialog dialog = com.google.gson.internal.b.a_4;
            if (dialog != null && dialog.isShowing()) {
                Dialog shownDialog = com.google.gson.internal.b.a_4;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
            }
            LoginCRMActivity loginCRMActivity = this.activity;
            Intent intent = new Intent(loginCRMActivity, ZoomboxUserRegistrationActivity.class);
            intent.putExtra("OPTION_FORM", JsonHelper.Companion.toJson(zoomboxRegisterFormOptions));
            loginCRMActivity.startActivity(intent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
