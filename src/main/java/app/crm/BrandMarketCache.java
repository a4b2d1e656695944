/*
 * Keeps the current brand, the brand CRM settings and the current market in static fields, filling
 * each lazily from JSON in shared preferences with Gson. The brand and the market can also come
 * from the API. ensureBrand and ensureMarket form a chain: a missing brand is fetched and stored
 * first, then a missing market, and recoveredCallback runs once both are in place. loadMarket
 * drops a cached market whose id differs from the one asked for, then starts that chain. The
 * remaining methods derive CRM choices, such as which offers screen to open, from the cached brand
 * and CRM data.
 */
package app.crm;

import android.content.Context;
import com.caltanor.core.AppEnvironment;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.crm.CRMWebViewActivity;
import com.caltanor.core.activities.crm.ClubOffersActivity;
import com.caltanor.core.enums.CRMWebViewKind;
import com.caltanor.core.model.BrandCRM;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.model.crm.CRMWebViewConfig;
import api.MarketApi;
import support.AppConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import services.ServiceLocator;

import java.util.TimeZone;

public final class BrandMarketCache {
    /**
     * Cached current market; null means not loaded yet, so getCurrentMarket reads preferences
     * again on its next call.
     */
    public static Market market = null;
    /**
     * Cached current brand, filled by getCurrentBrand or by a successful brand load in
     * ensureBrand.
     */
    public static Brand currentBrand = null;
    /**
     * Cached CRM settings, filled only from the "BRAND CRM" preference by getBrandCrm.
     */
    public static BrandCRM brandCrm = null;

    public static Brand getCurrentBrand() {
        if (currentBrand == null) {
            try {
                String deviceId = CoreApplication.uniqueDeviceId;
                Context context = CoreApplication.Companion.getContext();
                // Opens the app's default preferences file by its standard name, package name plus
                // "_preferences", in private mode (0). This is the same file
                // getDefaultSharedPreferences returns.
                SharedPreferences defaultSharedPreferences = context.getSharedPreferences(context.getPackageName()
                        + "_preferences", 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
                String str = "";
                String string = defaultSharedPreferences.getString("CURRENT_BRAND_V20", str);
                if (string == null) {
                    string = str;
                }
                // An empty stored value returns null without setting currentBrand, so a later call
                // checks preferences again.
                if (string.length() == 0) {
                    return null;
                }
                Gson gson = new GsonBuilder().create();
                // The value is read again and decoded; a malformed JSON string throws and lands in
                // the catch below.
                String string2 = defaultSharedPreferences.getString("CURRENT_BRAND_V20", str);
                if (string2 != null) {
                    str = string2;
                }
                currentBrand = (Brand) gson.fromJson(str, Brand.class);
            } catch (Exception unused) {
                // Any failure in reading or decoding leaves the cache null, so the next call
                // retries instead of keeping a broken value.
                currentBrand = null;
            }
        }
        return currentBrand;
    }

    /** The name the category section uses for getBrandCrm. */
    public static BrandCRM brandCrm() {
        return getBrandCrm();
    }

    /**
     * Works like getCurrentBrand, under the "BRAND CRM" key: an empty value or bad JSON gives
     * null, and only a decoded object is kept in brandCrm.
     */
    public static BrandCRM getBrandCrm() {
        if (brandCrm == null) {
            try {
                String deviceId = CoreApplication.uniqueDeviceId;
                Context context = CoreApplication.Companion.getContext();
                SharedPreferences defaultSharedPreferences = context.getSharedPreferences(context.getPackageName()
                        + "_preferences", 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
                String str = "";
                String string = defaultSharedPreferences.getString("BRAND CRM", str);
                if (string == null) {
                    string = str;
                }
                if (string.length() == 0) {
                    return null;
                }
                Gson gson = new GsonBuilder().create();
                String string2 = defaultSharedPreferences.getString("BRAND CRM", str);
                if (string2 != null) {
                    str = string2;
                }
                brandCrm = (BrandCRM) gson.fromJson(str, BrandCRM.class);
            } catch (Exception unused) {
                brandCrm = null;
            }
        }
        return brandCrm;
    }

    /**
     * Reads through the app's PreferencesStore rather than SharedPreferences directly. An empty
     * "CURRENT_MARKET_V20" value, such as the one loadMarket writes, returns null without caching
     * anything.
     */
    public static Market getCurrentMarket() {
        if (market == null) {
            try {
                String deviceId = CoreApplication.uniqueDeviceId;
                PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                if (preferences.getString("CURRENT_MARKET_V20").length() == 0) {
                    return null;
                }
                Gson gson = new GsonBuilder().create();
                Market.Companion companion = Market.Companion;
                String string = preferences.getString("CURRENT_MARKET_V20");
                companion.getClass();
                market = (Market) gson.fromJson(string, Market.class);
            } catch (Exception unused) {
                market = null;
            }
        }
        return market;
    }

    /**
     * With a brand cached or stored, this goes straight to ensureMarket. Otherwise it loads the
     * brand for config.brandId and continues from the callback, carrying marketId and
     * recoveredCallback through unchanged.
     */
    public static void ensureBrand(int marketId, Function0 recoveredCallback) {
        if (getCurrentBrand() == null) {
            MarketApi api = ServiceLocator.api.getApi();
            AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
            // Throws when appConfig is not set, before any request is made.
            Intrinsics.checkNotNull(config);
            final class BrandCallback extends Lambda implements Function2 {
                BrandCallback() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Brand brand = (Brand) obj;
                    // A null second argument marks success. On an error string the brand is
                    // neither cached nor stored, and ensureMarket is not reached from here.
                    if ((String) obj2 == null) {
                        currentBrand = brand;
                        String deviceId = CoreApplication.uniqueDeviceId;
                        // Persists the brand as JSON under the same key getCurrentBrand reads.
                        CoreApplication.Companion.getPreferences().putString("CURRENT_BRAND_V20", new GsonBuilder().create().toJson(brand));
                        ensureMarket(marketId, recoveredCallback);
                    }
                    return Unit.INSTANCE;
                }
            }
            BrandCallback callback = new BrandCallback();
            api.loadBrand(config.brandId, callback);
            return;
        }
        ensureMarket(marketId, recoveredCallback);
    }

    /**
     * Picks the offers screen. A COMPLEMENT kind gives ClubOffersActivity, and any other web view
     * config, even one with a null kind, gives CRMWebViewActivity. No CRM module or no web view
     * config falls back to ClubOffersActivity.
     */
    public static Class getOffersActivity() {
        CRMWebViewConfig crmWebViewConfig;
        CRMModule crmModule = getCrmModule();
        CRMWebViewKind crmWebViewKind = null;
        if (crmModule == null || (crmWebViewConfig = crmModule.getWebViewConfig()) == null) {
            crmWebViewConfig = null;
        } else {
            crmWebViewKind = crmWebViewConfig.getKind();
        }
        if (crmWebViewKind == CRMWebViewKind.COMPLEMENT) {
            return ClubOffersActivity.class;
        }
        CRMModule crmModule2 = getCrmModule();
        if ((crmModule2 != null ? crmModule2.getWebViewConfig() : null) != null) {
            return CRMWebViewActivity.class;
        }
        return ClubOffersActivity.class;
    }

    /**
     * Null when no brand is cached or stored.
     */
    public static CRMModule getCrmModule() {
        Brand currentBrand = getCurrentBrand();
        if (currentBrand != null) {
            return currentBrand.getCrmModule();
        }
        return null;
    }

    /**
     * Stored BrandCRM data takes precedence: its active flag decides, and a null flag counts as
     * disabled. Without it, CRM counts as enabled whenever the current brand has a CRM module.
     */
    public static boolean isCrmEnabled() {
        BrandCRM crm = getBrandCrm();
        Object active;
        if (crm != null) {
            return Boolean.TRUE.equals(crm.getActive());
        } else {
            Brand brand = getCurrentBrand();
            active = brand != null ? brand.getCrmModule() : null;
        }
        return active != null;
    }

    public static void ensureMarket(int marketId, Function0 recoveredCallback) {
        Intrinsics.checkNotNullParameter(recoveredCallback, "recoveredCallback");
        // A cached or stored market runs recoveredCallback at once, on the calling thread. Only a
        // missing one triggers loadMarket for marketId.
        if (getCurrentMarket() == null) {
            final class MarketCallback extends Lambda implements Function2 {
                MarketCallback() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Market market = (Market) obj;
                    if ((String) obj2 == null) {
                        // Caches whatever market came back, null included, as long as no error
                        // string came with it.
                        BrandMarketCache.market = market;
                        try {
                            String deviceId = CoreApplication.uniqueDeviceId;
                            CoreApplication.Companion.getPreferences().putString("CURRENT_MARKET_V20", new GsonBuilder().create().toJson(market));
                            if (market != null) {
                                String timeZone = market.getTimeZone();
                                if (timeZone != null) {
                                    // Switches the JVM default time zone to the market's zone ID
                                    // for the whole process. An ID that TimeZone does not
                                    // recognise yields GMT.
                                    TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
                                }
                            }
                        } catch (Exception e) {
                            // Storing the market is best effort; the callback still runs.
                        }
                        recoveredCallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
            ServiceLocator.api.getApi().loadMarket(marketId, new MarketCallback());
        } else {
            recoveredCallback.invoke();
        }
    }

    /**
     * Makes the given market the current one, as ensureBrand does, fetching it when another market
     * is cached.
     */
    public static void loadMarket(int marketId, Function0 recoveredCallback) {
        Market current = getCurrentMarket();
        // Compares marketId's decimal text with the cached id. For example, marketId 12 against a
        // cached id "7" clears both the field and the stored JSON, so ensureMarket fetches market
        // 12. A cached id "12" is kept and no request is made.
        if (current != null && !String.valueOf(marketId).equals(current.getId())) {
            market = null;
            // An empty string is enough, because getCurrentMarket treats an empty value as absent.
            CoreApplication.Companion.getPreferences().putString("CURRENT_MARKET_V20", "");
        }
        ensureBrand(marketId, recoveredCallback);
    }

    /**
     * False when no brand is available; otherwise the brand decides.
     */
    public static boolean hasBrandModule(com.caltanor.core.model.brand.Module module) {
        Intrinsics.checkNotNullParameter(module, "module");
        Brand currentBrand = getCurrentBrand();
        if (currentBrand != null) {
            return currentBrand.hasModule(module);
        }
        return false;
    }
}
