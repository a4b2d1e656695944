package app.provider;

import com.caltanor.core.model.crm.CRMModule;

import app.crm.BrandMarketCache;
import app.crm.service.CrmService;
import kotlin.jvm.functions.Function3;

/**
 * A club service that knows its members but has no offers of its own (Izio): the offers screen
 * asks it for the member and then shows the market's club mixes.
 */
public interface CrmProvider extends CrmService {
    Companion Companion = new Companion();

    boolean isEnabled();

    /** The member with this CPF, answered as (null, member, error). */
    void fetchCustomer(Integer customerId, String userCpf, Function3 callback);

    @Override
    default boolean providesOffers() {
        return false;
    }

    @Override
    default void fetchOffers(Integer page, String source, Function3 callback) {
        fetchCustomer(page, source, callback);
    }

    final class Companion {
        private Companion() {
        }

        /** True when the brand has a club module with a base URL. */
        public final boolean isEnabled() {
            CRMModule module = BrandMarketCache.getCrmModule();
            return module != null && module.getBaseURL() != null && module.getBaseURL().length() > 0;
        }
    }
}
