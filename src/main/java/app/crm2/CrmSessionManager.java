/*
 * Stands in for club offers with a Mercafacil loyalty lookup. fetchOffers builds the loyalty URL
 * from the brand's CRM module and the cleaned CPF, enqueues a GET with the module's token, and
 * reports to the screen's three-argument callback. The offers slot is always null: success yields
 * a ClubMember, failure yields the error message.
 */
package app.crm2;

import com.caltanor.core.model.crm.CRMModule;

import app.crm.BrandMarketCache;
import app.crm.service.ClubMember;
import app.crm.service.CrmService;
import c8.ApiResult;
import http.HttpMethod;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import network.ApiCaller;
import network.HtmlFormatter;

/**
 * The Mercafacil club as the offers screen uses it: no offers of its own; the member is the
 * loyalty record of the CPF (GET {mercafacil_v1_url}/loyalty/{cpf}, with the club token).
 */
public final class CrmSessionManager implements CrmService {
    /**
     * The one shared instance; the private constructor keeps others from being made.
     */
    public static final CrmSessionManager instance = new CrmSessionManager();

    private CrmSessionManager() {
    }

    @Override
    public boolean providesOffers() {
        return false;
    }

    @Override
    public void fetchOffers(Integer page, String source, Function3 callback) {
        CRMModule module = BrandMarketCache.getCrmModule();
        // With no CRM module or no v1 URL, the base is empty and the request goes to a bare
        // "/loyalty/{cpf}" path.
        String baseUrl = module != null && module.getMercafacilV1Url() != null ? module.getMercafacilV1Url() : "";
        String cpf = HtmlFormatter.digitsOnly(source);
        final class LoyaltyResult extends Lambda implements Function3 {
            LoyaltyResult() {
                super(3);
            }

            @Override
            public Object invoke(Object request, Object response, Object resultArg) {
                ApiResult result = (ApiResult) resultArg;
                if (result.getError() == null) {
                    // Success reads no body: the member carries the cleaned cpf, not the raw
                    // source.
                    callback.invoke(null, new ClubMember(cpf), null);
                } else {
                    callback.invoke(null, null, result.getError().getMessage());
                }
                return Unit.INSTANCE;
            }
        }
        ApiCaller.enqueue(HtmlFormatter.buildRequest(14, HttpMethod.GET, baseUrl + "/loyalty/" + cpf, module != null ? module.getToken() : null, null), new LoyaltyResult());
    }
}
