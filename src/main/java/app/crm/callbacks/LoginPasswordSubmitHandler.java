/*
 * Takes the password entered in the create-password dialog and reads the login from the activity's
 * login input. It then asks CrmAuthRepository to fetch that customer, passing a
 * CustomerPasswordCreator that carries both values forward.
 */
package app.crm.callbacks;

import com.caltanor.core.activities.crm.LoginCRMActivity;

import app.crm2.CrmAuthRepository;
import app.ui.binding.LoginCrmBinding;
import network.HtmlFormatter;

public final class LoginPasswordSubmitHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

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
        // A null password, as sent when the CRM stops using passwords, becomes an empty string.
        if (str2 == null) {
            str2 = "";
        }
        LoginCrmBinding loginCrmBinding = loginCRMActivity.binding;
        if (loginCrmBinding != null) {
            // The login passed on is the input text after HtmlFormatter.digitsOnly, not the raw
            // text.
            str = HtmlFormatter.digitsOnly(loginCrmBinding.loginInput.getText().toString());
            CustomerPasswordCreator customerPasswordCreator = new CustomerPasswordCreator(loginCRMActivity, str2, str);
            crmAuthRepository.fetchCustomer(str, customerPasswordCreator);
            return kotlin.Unit.INSTANCE;
        }
        // This is reached only when the binding was never set. It throws
        // UninitializedPropertyAccessException, so the trailing throw never runs.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
