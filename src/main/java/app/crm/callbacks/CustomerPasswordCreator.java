/*
 * Sends a password-creation request for a customer once that customer has been looked up, and
 * shows an error toast when no customer arrives. It is invoked with the looked-up customer. On
 * success it builds a JSON body from the customer's CPF, email and birth date plus the chosen
 * password, posts it with the cached CRM module's token, and hands the response to a
 * PasswordUpdateHandler. The CRM module is read from BrandMarketCache twice, once for the base URL
 * and once for the token.
 */
package app.crm.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.activities.crm.LoginCRMActivity;
import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.model.crm.IzioCRMCustomer;

import crmapi.ApiResultCallback;
import app.crm.BrandMarketCache;
import json.JsonBuilder;
import network.ApiCaller;
import network.HtmlFormatter;
import app.ui.ViewBindings;

public final class CustomerPasswordCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final LoginCRMActivity activity;
    public final String login;
    public final String password;

    /**
     * The argument order differs from the field order: the second argument is the password and the
     * third is the login, matching the call in LoginPasswordSubmitHandler.
     */
    public CustomerPasswordCreator(LoginCRMActivity loginCRMActivity, String str, String str2) {
        super(1);
        this.password = str;
        this.activity = loginCRMActivity;
        this.login = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        PasswordUpdateHandler passwordUpdateHandler;
        IzioCRMCustomer customer = (IzioCRMCustomer) obj;
        LoginCRMActivity loginCRMActivity = this.activity;
        // passwordUpdateHandler doubles as a flag: it stays null only when no customer was passed,
        // which sends control to the error toast below.
        if (customer != null) {
            String cpf = customer.getCpf();
            String email = customer.getEmail();
            String birthdate = customer.getBirthDate();
            passwordUpdateHandler = new PasswordUpdateHandler(loginCRMActivity, this.login, this.password);
            // CPF, birth date and password must be non-null or these checks throw before any
            // request is sent. Email is not checked and may go into the body as null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cpf, "userCpf");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(birthdate, "userBirthdate");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "passwordToCreate");
            CRMModule crmModule = BrandMarketCache.getCrmModule();
            String baseURL = crmModule == null ? null : crmModule.getBaseURL();
            // With no cached module or base URL the prefix is empty, so the URL becomes just
            // "/PessoaRest/api/Pessoa/CriarSenha/{tokenAutenticacao}". The placeholder stays in
            // the text and the token is passed separately to buildRequest.
            if (baseURL == null) {
                baseURL = "";
            }
            String url = baseURL.concat("/PessoaRest/api/Pessoa/CriarSenha/{tokenAutenticacao}");
            String body = JsonBuilder.build(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("cod_cpf", cpf), new kotlin.Pair<>("des_email", email),
                    new kotlin.Pair<>("dat_aniversario", birthdate), new kotlin.Pair<>("nom_senha", password)),
                    "JSONObject(parameters).toString()");
            CRMModule tokenModule = BrandMarketCache.getCrmModule();
            ApiCaller.execute(HtmlFormatter.buildRequest(url, tokenModule != null ? tokenModule.getToken() : null, body),
                    new ApiResultCallback(passwordUpdateHandler));
        } else {
            passwordUpdateHandler = null;
        }
        if (passwordUpdateHandler == null) {
            Dialog dialog = com.google.gson.internal.b.a_4;
            if (dialog != null && dialog.isShowing()) {
                Dialog shownDialog = com.google.gson.internal.b.a_4;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
            }
            Log.d("A", "Ocorreram erros ao atualizar sua senha.");
            // Any previous toast held in ViewBindings.currentToast is cancelled before the new
            // long-duration toast is stored there, so failures do not queue messages.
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
        }
        return kotlin.Unit.INSTANCE;
    }
}
