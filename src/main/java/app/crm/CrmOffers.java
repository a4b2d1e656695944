/*
 * Chooses the CRM service for the current brand and loads offers through it, or falls back to the
 * market's product mixes through MarketApi.loadOrderDetails. Every path ends in the one
 * four-argument callback, with at most one of offers and mixes non-null. CRM offers that carry a
 * barcode are cached in the static offersByBarcode map, which each successful offer load replaces.
 * BrandMarketCache supplies the CRM module and the brand, and ServiceLocator supplies the API.
 */
package app.crm;

import api.MarketApi;

import app.crm.service.CrmCustomer;
import app.crm.service.CrmService;
import app.crm2.CrmApiClient;
import app.crm2.CrmAuthRepository;
import app.crm2.CrmSessionClearer;
import app.crm2.CrmSessionManager;
import app.crm2.UserSalesLoader;
import services.ServiceLocator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.caltanor.core.enums.CRMCompany;
import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.model.crm.OfferCRM;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class CrmOffers {
    /**
     * Overwritten with the source argument at the start of every loadOffers call, before any
     * request starts.
     */
    public static String source;
    /** CRM offers that have a barcode, keyed by that barcode. */
    public static Map<String, OfferCRM> offersByBarcode = new LinkedHashMap<>();

    /**
     * Returns the service of the CRM company configured for the brand, or null if there is none.
     */
    public static CrmService getCrmService() {
        // A null module and a module with no company both yield null. The five listed companies
        // map to their singleton services, and any other enum value also yields null.
        CRMModule module = BrandMarketCache.getCrmModule();
        CRMCompany company = module != null ? module.getCompany() : null;
        if (company == null) {
            return null;
        }
        switch (company) {
            case MERCAFACIL:
                return CrmSessionManager.instance;
            case PROPZ:
                return CrmApiClient.INSTANCE;
            case IZIO:
                return CrmAuthRepository.instance;
            case ZOOMBOX:
                return UserSalesLoader.INSTANCE;
            case EXTRABOM:
                return CrmSessionClearer.INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Loads the offers of the configured CRM, or the market's mixes when the CRM provides no offers and
     * {@code forceCrm} is false. Results go to {@code onResult} as (offers, mixes, customer, error).
     */
    public static void loadOffers(String source, boolean forceCrm, Integer page, Function4 onResult) {
        CrmOffers.source = source;
        CrmService service = getCrmService();
        // The mix path runs when no service provides offers and forceCrm is false. Example: with
        // no CRM and forceCrm false, mixes are loaded; with no CRM and forceCrm true, the else
        // branch reports all nulls.
        if (!(service != null && service.providesOffers()) && !forceCrm) {
            CRMModule module = BrandMarketCache.getCrmModule();
            // Only on this path, PROPZ shifts the page by one: page 2 requests mix page 3. A null
            // page stays null and becomes 1 below.
            if ((module != null ? module.getCompany() : null) == CRMCompany.PROPZ && page != null) {
                page = page + 1;
            }
            // The market id falls back to 0 when there is no brand or it has no main market id,
            // and it is sent to the API as text.
            int marketId = 0;
            Brand brand = BrandMarketCache.getCurrentBrand();
            if (brand != null) {
                Integer mainMarketId = brand.getMainMarketId();
                if (mainMarketId != null) {
                    marketId = mainMarketId;
                }
            }
            MarketApi api = ServiceLocator.INSTANCE.getApi();
            String marketIdText = String.valueOf(marketId);
            final class OnMixesLoaded extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    List mixes = (List) o;
                    String error = (String) o1;
                    onResult.invoke(null, mixes, null, error);
                    return Unit.INSTANCE;
                }

                OnMixesLoaded() {
                    super(2);
                }
            }
            // The offers and customer slots are always null on this path.
            api.loadOrderDetails(page != null ? page.intValue() : 1, marketIdText, new OnMixesLoaded());
        } else {
            CrmService currentService = getCrmService();
            boolean providesOffers = currentService != null && currentService.providesOffers();
            CrmService crmService = getCrmService();
            Function3 callback;
            if (!providesOffers) {
                // With no configured CRM, this reports an empty result to onResult and returns.
                if (crmService == null) {
                    onResult.invoke(null, null, null, null);
                    return;
                }
                // Copied into a local so the inner class can capture it, because page is
                // reassigned earlier in the method and is therefore not effectively final.
                Integer requestedPage = page;
                // Once the customer is known, the market's mixes are loaded for them
                final class OnCustomerLoaded extends Lambda implements Function3 {
                    @Override
                    public final Object invoke(Object o, Object o1, Object o2) {
                        // The first argument is ignored. An error, or a null customer with no
                        // error, ends in onResult carrying only that error, which may be null.
                        CrmCustomer customer = (CrmCustomer) o1;
                        String error = (String) o2;
                        if (error == null && customer != null) {
                            Brand brand = BrandMarketCache.getCurrentBrand();
                            Integer mainMarketId;
                            int marketId;
                            if (brand != null && (mainMarketId = brand.getMainMarketId()) != null) {
                                marketId = mainMarketId;
                            } else {
                                marketId = 0;
                            }
                            MarketApi api = ServiceLocator.INSTANCE.getApi();
                            String marketIdText = String.valueOf(marketId);
                            // The page here is the caller's unshifted value, and the error passed
                            // on is null in this branch.
                            api.loadOrderDetails(requestedPage != null ? requestedPage.intValue() : 1, marketIdText, new OfferMixesCallback(onResult, customer, error));
                        } else {
                            onResult.invoke(null, null, null, error);
                        }
                        return Unit.INSTANCE;
                    }

                    OnCustomerLoaded() {
                        super(3);
                    }
                }
                callback = new OnCustomerLoaded();
            } else {
                if (crmService == null) {
                    return;
                }
                final class OnOffersLoaded extends Lambda implements Function3 {
                    @Override
                    public final Object invoke(Object o, Object o1, Object o2) {
                        List offers = (List) o;
                        CrmCustomer customer = (CrmCustomer) o1;
                        String error = (String) o2;
                        // Only a success with a non-null offers list updates the cache; otherwise
                        // onResult gets just the error.
                        if (error == null && offers != null) {
                            ArrayList offersWithBarcode = new ArrayList<>();
                            for (Object offer : offers) {
                                // Offers without a barcode stay in the list passed to onResult but
                                // are left out of the map.
                                if (((OfferCRM) offer).getBarcode() != null) {
                                    offersWithBarcode.add(offer);
                                }
                            }
                            ArrayList barcodePairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offersWithBarcode, 10));
                            for (OfferCRM offer : (ArrayList<OfferCRM>) offersWithBarcode) {
                                String barcode = offer.getBarcode();
                                if (barcode == null) {
                                    barcode = "";
                                }
                                barcodePairs.add(new Pair(barcode, offer));
                            }
                            // toMap keeps the last offer for a repeated barcode, and the whole map
                            // is replaced rather than merged, so offers from an earlier call or
                            // page drop out.
                            offersByBarcode = MapsKt.toMutableMap(MapsKt.toMap(barcodePairs));
                            onResult.invoke(offers, null, customer, null);
                        } else {
                            onResult.invoke(null, null, null, error);
                        }
                        return Unit.INSTANCE;
                    }

                    OnOffersLoaded() {
                        super(3);
                    }
                }
                callback = new OnOffersLoaded();
            }
            // Both callbacks share the (offers, customer, error) shape, and the page is passed
            // through unchanged.
            crmService.fetchOffers(page, source, callback);
        }
    }
}
