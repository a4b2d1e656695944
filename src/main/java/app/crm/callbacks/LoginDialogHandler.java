/*
 * Decides the next login step from two flags and the cached CRM module's password setting. When
 * the first flag is false it switches the activity into registration. When that flag is true and
 * the CRM does not use passwords, the login is saved and home is opened at once. When the CRM does
 * use passwords, the third flag picks between a two-field create-password dialog, whose answer
 * flows to LoginPasswordSubmitHandler, and a one-field password login dialog, whose answer flows
 * to PasswordLoginHandler. Every branch first dismisses the dialog in b.a_4 if it is showing.
 */
package app.crm.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caltanor.core.activities.crm.LoginCRMActivity;
import com.caltanor.core.model.crm.CRMModule;

import app.crm.BrandMarketCache;
import app.crm.CrmOffers;
import dialogs.InputDialogClickListener;
import app.util.DimensionUtil;
import caltanor.fgl.com.maerainha.R;

public final class LoginDialogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    public final LoginCRMActivity activity;
    public final String login;

    public LoginDialogHandler(LoginCRMActivity loginCRMActivity, String str) {
        super(3);
        this.activity = loginCRMActivity;
        this.login = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the first and third arguments are read. Both must be non-null Booleans or the cast
        // and unboxing throw; the second argument is never read.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        LoginCRMActivity loginCRMActivity = this.activity;
        if (booleanValue) {
            CRMModule crmModule = BrandMarketCache.getCrmModule();
            // A missing CRM module counts as not using passwords.
            boolean usesPassword = crmModule != null ? crmModule.getUsesPassword() : false;
            // Case table: usesPassword true with the third flag false leads to password creation,
            // and usesPassword true with the third flag true leads to password login. usesPassword
            // false goes straight to home whatever the third flag is.
            if (usesPassword && !booleanValue2) {
                Dialog dialog = com.google.gson.internal.b.a_4;
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = com.google.gson.internal.b.a_4;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                LoginPasswordSubmitHandler loginPasswordSubmitHandler = new LoginPasswordSubmitHandler(loginCRMActivity);
                CRMModule crmModule2 = BrandMarketCache.getCrmModule();
                // The module is read again here. If it now reports no password use, the submit
                // handler is called with null, which it turns into an empty password.
                if (!(crmModule2 != null ? crmModule2.getUsesPassword() : false)) {
                    loginPasswordSubmitHandler.invoke(null);
                } else {
                    AlertDialog.Builder aVar = new AlertDialog.Builder(loginCRMActivity, R.style.AppCompatAlertDialogStyle);
                    EditText editText = new EditText(loginCRMActivity);
                    editText.setHint(loginCRMActivity.getString(R.string.password));
                    editText.setInputType(18);
                    EditText editText2 = new EditText(loginCRMActivity);
                    editText2.setHint(loginCRMActivity.getString(R.string.password_confirm));
                    editText2.setInputType(18);
                    LinearLayout linearLayout = new LinearLayout(loginCRMActivity);
                    linearLayout.setOrientation(1);
                    linearLayout.addView(editText);
                    linearLayout.addView(editText2);
                    aVar.setTitle(R.string.club_password_hint);
                    // The positive button hands both fields and the submit handler to
                    // PasswordDialogClickListener; the negative button only closes the dialog.
                    aVar.setPositiveButton(R.string.continue_label, new PasswordDialogClickListener(editText, editText2, loginCRMActivity, loginPasswordSubmitHandler));
                    aVar.setNegativeButton(R.string.cancel, null);
                    AlertDialog create = aVar.create();
                    // The view is attached after create() because the padded setView overload
                    // lives on AlertDialog, not on the builder; this gives 8 dp of spacing on all
                    // four sides.
                    int s = DimensionUtil.dpToPx(loginCRMActivity, 8);
                    create.setView(linearLayout, s, s, s, s);
                    create.show();
                }
                return kotlin.Unit.INSTANCE;
            }
            String str = this.login;
            if (usesPassword) {
                Dialog dialog = com.google.gson.internal.b.a_4;
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = com.google.gson.internal.b.a_4;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                PasswordLoginHandler passwordLoginHandler = new PasswordLoginHandler(loginCRMActivity, str);
                AlertDialog.Builder aVar2 = new AlertDialog.Builder(loginCRMActivity, R.style.AppCompatAlertDialogStyle);
                EditText editText3 = new EditText(loginCRMActivity);
                editText3.setHint(loginCRMActivity.getString(R.string.password_6_digits_hint));
                editText3.setInputType(18);
                LinearLayout linearLayout2 = new LinearLayout(loginCRMActivity);
                linearLayout2.setOrientation(1);
                linearLayout2.addView(editText3);
                aVar2.setTitle(R.string.club_password_login_hint);
                // The entered password reaches PasswordLoginHandler, which requests an auto-login
                // token for the login captured in this handler.
                aVar2.setPositiveButton(R.string.continue_label, new InputDialogClickListener(editText3, loginCRMActivity, passwordLoginHandler, 1));
                aVar2.setNegativeButton(R.string.cancel, null);
                AlertDialog create2 = aVar2.create();
                int s2 = DimensionUtil.dpToPx(loginCRMActivity, 8);
                create2.setView(linearLayout2, s2, s2, s2, s2);
                create2.show();
            } else {
                Dialog dialog = com.google.gson.internal.b.a_4;
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = com.google.gson.internal.b.a_4;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                // CrmOffers.source is set to the login before saveLoginAndOpenHome, the same order
                // LoginResultHandler uses after a password login.
                CrmOffers.source = str;
                LoginCRMActivity.saveLoginAndOpenHome(loginCRMActivity, str);
            }
        } else {
            Dialog dialog = com.google.gson.internal.b.a_4;
            if (dialog != null && dialog.isShowing()) {
                Dialog shownDialog = com.google.gson.internal.b.a_4;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
            }
            // The registering flag is set before handleRegistrationState is called, so that call
            // already sees it as true.
            loginCRMActivity.registering = true;
            LoginCRMActivity.handleRegistrationState(loginCRMActivity);
        }
        return kotlin.Unit.INSTANCE;
    }
}
