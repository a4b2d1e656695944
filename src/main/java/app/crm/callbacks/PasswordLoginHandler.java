/*
 * Receives the password typed into the login dialog and requests an auto-login token for the
 * captured login with it. The result goes to a LoginResultHandler built for the same activity and
 * login.
 */
package app.crm.callbacks;

import com.caltanor.core.activities.crm.LoginCRMActivity;

import app.crm2.CrmAuthRepository;

public final class PasswordLoginHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final LoginCRMActivity activity;
    public final String login;

    public PasswordLoginHandler(LoginCRMActivity loginCRMActivity, String str) {
        super(1);
        this.activity = loginCRMActivity;
        this.login = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        String str2 = (String) obj;
        LoginCRMActivity loginCRMActivity = this.activity;
        com.google.gson.internal.b.u(loginCRMActivity);
        CrmAuthRepository crmAuthRepository = CrmAuthRepository.INSTANCE;
        String str3 = this.login;
        // A null password is sent as an empty string; the request is still made.
        if (str2 == null) {
            str = "";
        } else {
            str = str2;
        }
        crmAuthRepository.fetchAutoLoginToken(str3, str, new LoginResultHandler(loginCRMActivity, str3));
        return kotlin.Unit.INSTANCE;
    }
}
