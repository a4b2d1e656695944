/*
 * Looks up CRM customers and requests auto-login tokens. Each call builds a URL from the CRM
 * module's base URL in BrandMarketCache and a JSON body keyed by CPF. The request, carrying the
 * module token, is sent through HtmlFormatter.buildRequest and ApiCaller.execute. Replies are
 * routed to CrmCustomerCallback or CrmTokenCallback.
 */
package app.crm2;

import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.model.crm.IzioCRMCustomer;

import app.crm.BrandMarketCache;
import json.JsonBuilder;
import app.provider.CrmProvider;
import network.HtmlFormatter;

public final class CrmAuthRepository implements CrmProvider {
    public static final CrmAuthRepository instance = new CrmAuthRepository();
    /**
     * Another name for the single shared instance.
     */
    public static final CrmAuthRepository INSTANCE = instance;

    private CrmAuthRepository() {
    }

    public String getBaseUrl() {
        String baseURL;
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        // Returns "" when there is no CRM module or it has no base URL, which leaves request URLs
        // as a bare path such as "/PessoaRest/api/Pessoa/ConsultarPessoa/token".
        if (crmModule == null || (baseURL = crmModule.getBaseURL()) == null) {
            return "";
        }
        return baseURL;
    }

    @Override
    public boolean isEnabled() {
        return CrmProvider.Companion.isEnabled();
    }

    @Override
    public void fetchCustomer(Integer customerId, String userCpf, kotlin.jvm.functions.Function3 callback) {
        // customerId is not used. A null CPF is sent as "", and the three-argument callback is
        // adapted by CustomerOffersHandler.
        fetchCustomerByCpf(userCpf == null ? "" : userCpf, new CustomerOffersHandler(callback));
    }

    public void fetchCustomerByCpf(String userCpf, kotlin.jvm.functions.Function1<? super IzioCRMCustomer, kotlin.Unit> callback) {
        String url = getBaseUrl() + "/PessoaRest/api/Pessoa/ConsultarPessoa/token";
        // The request body is a JSON object with the single field "cod_cpf".
        String body = JsonBuilder.toJsonString(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("cod_cpf", userCpf)), "JSONObject(parameters).toString()");

        CRMModule crmModule = BrandMarketCache.getCrmModule();
        // With no CRM module, the request is built with a null token.
        network.ApiCaller.execute(HtmlFormatter.buildRequest(url, crmModule != null ? crmModule.getToken() : null, body), new CrmCustomerCallback(callback));
    }

    /** fetchCustomerByCpf under the name its callers use. */
    public void fetchCustomer(String userCpf, kotlin.jvm.functions.Function1<? super IzioCRMCustomer, kotlin.Unit> callback) {
        fetchCustomerByCpf(userCpf, callback);
    }

    /** generateAutoLoginToken under the name its callers use. */
    public void fetchAutoLoginToken(String userCpf, String password, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        generateAutoLoginToken(userCpf, password, callback);
    }

    public void generateAutoLoginToken(String userCpf, String password, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        String url = getBaseUrl() + "/PessoaRest/api/Pessoa/GerarTokenAutoLogin";
        // The body carries the CPF as "cod_cpf" and the password as "nom_senha".
        String body = JsonBuilder.toJsonString(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("cod_cpf", userCpf), new kotlin.Pair<>("nom_senha", password)), "JSONObject(parameters).toString()");

        CRMModule crmModule = BrandMarketCache.getCrmModule();
        // CrmTokenCallback hands the caller either the parsed token or null.
        network.ApiCaller.execute(HtmlFormatter.buildRequest(url, crmModule != null ? crmModule.getToken() : null, body), new CrmTokenCallback(callback));
    }
}
