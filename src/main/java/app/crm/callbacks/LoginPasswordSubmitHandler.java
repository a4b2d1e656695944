package app.crm.callbacks;

import com.caltanor.core.activities.crm.LoginCRMActivity;

import app.crm2.CrmAuthRepository;
import app.ui.binding.LoginCrmBinding;
import network.HtmlFormatter;

/**
 * Positive action of the create-password dialog. It looks up the customer by the sanitized login
 * field, then creates the password.
 */
public final class LoginPasswordSubmitHandler extends mg.k_2 implements lg.l_2 {

    public final LoginCRMActivity activity;

    public LoginPasswordSubmitHandler(LoginCRMActivity loginCRMActivity) {
        super(1);
        this.activity = loginCRMActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        String str2 = (String) obj;
        LoginCRMActivity loginCRMActivity = this.activity;
        com.google.gson.internal.b.u(loginCRMActivity);
        CrmAuthRepository crmAuthRepository = CrmAuthRepository.INSTANCE;
        // A missing password becomes an empty string and the lookup still runs.
        if (str2 == null) {
            str2 = "";
        }
        LoginCrmBinding loginCrmBinding = loginCRMActivity.binding;
        if (loginCrmBinding != null) {
            str = HtmlFormatter.sanitize(loginCrmBinding.loginInput.getText().toString());
            CustomerPasswordCreator customerPasswordCreator = new CustomerPasswordCreator(loginCRMActivity, str2, str);
            crmAuthRepository.fetchCustomer(str, customerPasswordCreator);
            return ag.p_2.a;
        }
        // With no binding set, this never returns normally.
        mg.j_2.l("binding");
        throw null;
    }
}
