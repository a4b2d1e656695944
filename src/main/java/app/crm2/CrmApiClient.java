/*
 * Calls a CRM's HTTP endpoints with the base URL, token and secret of the CRM module in
 * BrandMarketCache. Each of these falls back to an empty string when the module or the value is
 * missing. HtmlFormatter.buildRequest builds each request and ApiCaller runs it with a handler
 * object, which turns the result into calls on the caller's function. fetchOffers chains two
 * calls: without a signed-in email it first looks up the club customer, then fetches that
 * customer's promotions by email.
 */
package app.crm2;

import app.crm.BrandMarketCache;
import app.crmapi.CrmService;
import network.HtmlFormatter;

import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.model.crm.CustomerCRMPropz;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class CrmApiClient implements CrmService {
    /**
     * The single shared instance. It keeps no state of its own and reads the CRM module again on
     * every call.
     */
    public static final CrmApiClient INSTANCE = new CrmApiClient();

    @Override
    public final boolean isAvailable() {
        return CrmService.Companion.isConfigured();
    }

    /**
     * Posts a JSON body that has customerId and, when a non-empty phone is given, mobilePhone.
     * LoyaltyStateResponseHandler routes both success and failure of the call to the function it.
     */
    public final void postLoyaltyProgramState(String clientCPF, String phone, final Function2<? super CustomerCRMPropz, ? super String, Unit> it) {
        Intrinsics.checkNotNullParameter(clientCPF, "clientCPF");
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        String baseURL;
        if (crmModule == null || (baseURL = crmModule.getBaseURL()) == null) {
            baseURL = "";
        }
        String baseUrl = baseURL + "/retail/pos/loyalty-program-state/v1";
        Pair<String, String> pair = new Pair<>("customerId", clientCPF);
        LinkedHashMap params = (LinkedHashMap) kotlin.collections.MapsKt.mutableMapOf(pair);
        // Example: "11999990000" is sent as "+5511999990000". A phone that already contains "+55"
        // anywhere is sent as it is.
        if (phone != null && phone.length() > 0) {
            // Phone numbers are sent with the Brazilian country code
            if (kotlin.text.StringsKt.contains(phone, "+55", false)) {
                params.put("mobilePhone", phone);
            } else {
                params.put("mobilePhone", "+55" + phone);
            }
        }
        CRMModule crmModule2 = BrandMarketCache.getCrmModule();
        String token;
        if (crmModule2 == null || (token = crmModule2.getToken()) == null) {
            token = "";
        }
        CRMModule crmModule3 = BrandMarketCache.getCrmModule();
        String secret;
        if (crmModule3 == null || (secret = crmModule3.getSecret()) == null) {
            secret = "";
        }
        String encodedBody = new JSONObject(kotlin.collections.MapsKt.toMap(params)).toString();
        network.ApiCaller.execute(HtmlFormatter.buildRequest(16, http.HttpMethod.POST, baseUrl, token, secret, encodedBody, null), new LoyaltyStateResponseHandler(it));
    }

    /**
     * postLoyaltyProgramState under the name the club login uses: the Propz customer of the CPF
     * (and phone, when given).
     */
    public final void findCustomer(String clientCPF, String phone, Function2<? super CustomerCRMPropz, ? super String, Unit> it) {
        postLoyaltyProgramState(clientCPF, phone, it);
    }

    /**
     * Fetches one SKU through a skuId query parameter. Unlike the other calls it is static and
     * sends no body.
     */
    public static final void fetchSku(String sku, Function2 it) {
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        String baseURL;
        if (crmModule == null || (baseURL = crmModule.getBaseURL()) == null) {
            baseURL = "";
        }
        String productItemURL = baseURL + "/retail/skus";
        List params = kotlin.collections.CollectionsKt.listOf(new Pair<>("skuId", sku));
        CRMModule crmModule2 = BrandMarketCache.getCrmModule();
        String token;
        if (crmModule2 == null || (token = crmModule2.getToken()) == null) {
            token = "";
        }
        CRMModule crmModule3 = BrandMarketCache.getCrmModule();
        String secret;
        if (crmModule3 == null || (secret = crmModule3.getSecret()) == null) {
            secret = "";
        }
        network.ApiCaller.execute(HtmlFormatter.buildRequest(12, null, productItemURL, token, secret, null, params), new SkuResponseHandler(it));
    }

    /**
     * The offers screen's page: the promotions of the signed-in customer's email or, for a club
     * member not signed in to the app, of the email the club holds for the CPF (source).
     */
    @Override
    public final void fetchOffers(Integer page, String source, Function3 it) {
        String email = com.caltanor.core.model.Customer.Companion.getCurrent().getEmail();
        // Returns right after starting the email request, so only one of the two paths reports to
        // it.
        if (email != null && email.length() > 0) {
            fetchUserPromotions(page, email, it);
            return;
        }
        findCustomer(source, null, (member, error) -> {
            // A failed lookup reports the error as the third argument, with a null list and a null
            // customer.
            if (member == null) {
                it.invoke(null, null, error);
            } else {
                // A member with a null email still triggers the request, because
                // fetchUserPromotions turns the null into an empty string.
                fetchUserPromotions(page, member.getEmail(), it);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void fetchUserPromotions(Integer page, String email, final Function3 it) {
        int pageIndex = 0;
        if (email == null) {
            email = "";
        }
        if (page != null) {
            pageIndex = page.intValue();
        }
        OfferCRMHandler offerCRMHandler = new OfferCRMHandler(page, it);
        int pageIndex2 = pageIndex;
        CustomerOffersCallback customerOffersCallbackHandler = new CustomerOffersCallback(offerCRMHandler);
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        String baseURL;
        if (crmModule == null || (baseURL = crmModule.getBaseURL()) == null) {
            baseURL = "";
        }
        // The email goes into the path as it is. An empty email ends the path at the trailing
        // slash.
        String customerOffersURL = baseURL + "/retail/user-promotions/" + email;
        // Asks only for valid, personalized promotions.
        Pair[] pairArr = {new Pair("limit", 200), new Pair("offset", Integer.valueOf(pageIndex2 * 200)), new Pair("promotionType", "personalized"), new Pair("valid", Boolean.TRUE)};
        List params = kotlin.collections.CollectionsKt.listOf(pairArr);
        CRMModule crmModule2 = BrandMarketCache.getCrmModule();
        String token;
        if (crmModule2 == null || (token = crmModule2.getToken()) == null) {
            token = "";
        }
        CRMModule crmModule3 = BrandMarketCache.getCrmModule();
        String secret;
        if (crmModule3 == null || (secret = crmModule3.getSecret()) == null) {
            secret = "";
        }
        network.ApiCaller.execute(HtmlFormatter.buildRequest(12, null, customerOffersURL, token, secret, null, params), new UserPromotionsResponseHandler(customerOffersCallbackHandler));
    }
}
