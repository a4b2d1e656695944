package app.crm2;

import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.model.crm.IzioCRMCustomer;

import app.crm.BrandMarketCache;
import app.json.JsonBuilder;
import app.provider.CrmProvider;
import app.utils.HtmlFormatter;

/**
 * Single shared instance. The base URL and token are read from the cached CRM module on every
 * request, never stored here.
 */
public final class CrmAuthRepository implements CrmProvider {
    public static final CrmAuthRepository instance = new CrmAuthRepository();

    private CrmAuthRepository() {
    }

    /**
     * Returns "" when there is no CRM module or no base URL, so request URLs then hold only the
     * path.
     */
    public String getBaseUrl() {
        String baseURL;
        CRMModule crmModule = BrandMarketCache.getCrmModule();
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
    public void fetchCustomer(Integer customerId, String userCpf, lg.q_2 callback) {
        // customerId is not used. A null CPF is sent as "".
        fetchCustomerByCpf(userCpf == null ? "" : userCpf, new CustomerOffersHandler(callback));
    }

    public void fetchCustomerByCpf(String userCpf, lg.l_2<? super IzioCRMCustomer, ag.p_2> callback) {
        String url = getBaseUrl() + "/PessoaRest/api/Pessoa/ConsultarPessoa/token";
        String body = JsonBuilder.toJsonString(b0.e_2.O(new ag.h_2<>("cod_cpf", userCpf)), "JSONObject(parameters).toString()");

        CRMModule crmModule = BrandMarketCache.getCrmModule();
        // With no cached CRM module, a null token is passed to buildRequest.
        ke.i_2.e(HtmlFormatter.buildRequest(url, crmModule != null ? crmModule.getToken() : null, body), new CrmCustomerCallback(callback));
    }

    public void generateAutoLoginToken(String userCpf, String password, lg.l_2<? super String, ag.p_2> callback) {
        String url = getBaseUrl() + "/PessoaRest/api/Pessoa/GerarTokenAutoLogin";
        String body = JsonBuilder.toJsonString(bg.y_2.C0(new ag.h_2<>("cod_cpf", userCpf), new ag.h_2<>("nom_senha", password)), "JSONObject(parameters).toString()");

        CRMModule crmModule = BrandMarketCache.getCrmModule();
        ke.i_2.e(HtmlFormatter.buildRequest(url, crmModule != null ? crmModule.getToken() : null, body), new CrmTokenCallback(callback));
    }
}
