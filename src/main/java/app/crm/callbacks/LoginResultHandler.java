/*
 * Finishes a password login from the auto-login token result. A non-null token is stored in the
 * activity's preferences, the login becomes CrmOffers.source and home is opened; a null token
 * shows an invalid-login toast. The dialog in b.a_4 is dismissed first in both cases.
 */
package app.crm.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.activities.crm.LoginCRMActivity;

import app.crm.CrmOffers;
import app.crm.PreferencesStore;
import app.ui.ViewBindings;

public final class LoginResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final LoginCRMActivity activity;
    public final String login;

    public LoginResultHandler(LoginCRMActivity loginCRMActivity, String str) {
        super(1);
        this.activity = loginCRMActivity;
        this.login = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = com.google.gson.internal.b.a_4;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }
        LoginCRMActivity loginCRMActivity = this.activity;
        // The activity local is reused as a success flag: it is nulled only when the token is
        // null, which triggers the toast below.
        if (str != null) {
            PreferencesStore preferencesStore = loginCRMActivity.preferences;
            // If preferences are absent the token is not saved, but the login still proceeds.
            if (preferencesStore != null) {
                preferencesStore.putString("IZIO_AUTOLOGIN_TOKEN", str);
            }
            CrmOffers.source = this.login;
            LoginCRMActivity.saveLoginAndOpenHome(loginCRMActivity, this.login);
        } else {
            loginCRMActivity = null;
        }
        if (loginCRMActivity == null) {
            Log.d("A", "Login ou senha inválida");
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;
            // this.activity is used here because the local was nulled on this path.
            Toast toast = Toast.makeText(this.activity, "Login ou senha inválida", 1);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
