package app.crmapi;

import app.crm.BrandMarketCache;

import com.caltanor.core.model.crm.CRMModule;

import kotlin.jvm.functions.Function3;

/**
 * A club (CRM) service that the app reaches with the brand's CRM module: whether it can be used,
 * and the customer's personalised promotions, one page at a time.
 */
public interface CrmService extends app.crm.service.CrmService {
    Companion Companion = new Companion();

    boolean isAvailable();

    /** Page (0 when null) of the promotions of the customer with this email. */
    void fetchUserPromotions(Integer page, String email, Function3 callback);

    @Override
    default boolean providesOffers() {
        return true;
    }

    final class Companion {
        private Companion() {
        }

        /** True when the brand has a CRM module with a base URL. */
        public final boolean isConfigured() {
            CRMModule module = BrandMarketCache.getCrmModule();
            return module != null && module.getBaseURL() != null && module.getBaseURL().length() > 0;
        }
    }
}
