/*
 * Handles the result of the create-password request. A null result counts as success and logs in
 * at once by fetching an auto-login token with the same login and the new password, finishing in
 * LoginResultHandler. Any non-null result dismisses the dialog in b.a_4 and shows an error toast.
 */
package app.crm.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.activities.crm.LoginCRMActivity;

import app.crm2.CrmAuthRepository;
import app.ui.ViewBindings;

public final class PasswordUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LoginCRMActivity activity;
    public final String login;
    public final String password;

    public PasswordUpdateHandler(LoginCRMActivity loginCRMActivity, String str, String str2) {
        super(1);
        this.activity = loginCRMActivity;
        this.login = str;
        this.password = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        LoginCRMActivity loginCRMActivity = this.activity;
        // The success path leaves the dialog open; LoginResultHandler dismisses it when the token
        // result arrives.
        if (str == null) {
            CrmAuthRepository.INSTANCE.fetchAutoLoginToken(this.login, this.password,
                    new LoginResultHandler(loginCRMActivity, this.login));
            return kotlin.Unit.INSTANCE;
        }
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = com.google.gson.internal.b.a_4;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }
        Log.d("A", "Ocorreram erros ao atualizar sua senha.");
        // The previous toast is cancelled and replaced in ViewBindings.currentToast, so repeated
        // failures do not stack messages.
        Toast previousToast = ViewBindings.currentToast;
        if (previousToast != null) {
            previousToast.cancel();
        }
        ViewBindings.currentToast = null;
        Toast toast = Toast.makeText(loginCRMActivity, "Ocorreram erros ao atualizar sua senha.", 1);
        ViewBindings.currentToast = toast;
        if (toast != null) {
            toast.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
