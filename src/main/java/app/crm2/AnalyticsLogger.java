/*
 * Sends the app's analytics events to Firebase, AppsFlyer and Facebook. Three low-level senders
 * turn a Map into what each SDK accepts. The event builders above them assemble event maps, most
 * with a fixed "Plataforma"="android" and BRL currency, and call those senders. Firebase is always
 * called, while AppsFlyer and Facebook are skipped when their key or app id is empty. Product
 * views and purchases share one market lookup that reads BrandMarketCache, falls back to a JSON
 * string in the preference store and caches the result. Purchase values are read from the
 * CurrentOrder singleton at call time.
 */
package app.crm2;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.internal.AutomaticAnalyticsLogger;

import android.app.Activity;
import com.caltanor.core.AppEnvironment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.ServiceLocator;
import com.caltanor.core.enums.AntifraudStatus;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.CurrentOrder;

import support.AppConfig;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import base.BaseActivity;
import app.utils.BundleUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

import caltanor.fgl.com.maerainha.R;

public final class AnalyticsLogger {
    /**
     * AppsFlyer dev key, read once when the class loads. logAppsFlyerEvent sends nothing while it
     * is empty.
     */
    public static final String appId;
    /** The tag of this logger's log lines. */
    public static final String TAG = "AnalyticsLogger";

    static {
        // Runs on first use of the class, so AppEnvironment must already hold its instance and
        // config by then.
        AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
        appId = appConfig.appsFlyerDevKey;
    }

    /**
     * Converts the map with BundleUtils.toBundle and logs it with no enabled check, so every call
     * reaches Firebase.
     */
    public static void logFirebaseEvent(String event, Map params) {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(event, BundleUtils.toBundle(params));
    }

    /**
     * Passes the map to AppsFlyer as is, with no Bundle conversion.
     */
    public static void logAppsFlyerEvent(Context context, String event, Map params) {
        if (appId.length() > 0) {
            AppsFlyerLib.getInstance().logEvent(context, event, params);
        }
    }

    /**
     * Reads the Facebook app id from string resources on every call and does nothing when it is
     * empty. The context is also used to create a new AppEventsLogger each time.
     */
    public static void logFacebookEvent(Context activity, String event, Double amount, Map params) {
        String facebookAppId = activity.getString(R.string.facebook_app_id);
        if (facebookAppId.length() > 0) {
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            // The four branches choose the logEvent overload by which of amount and params are
            // present. For example, amount 9.9 with null params logs (event, 9.9, null), while
            // both null logs (event, null).
            if (amount != null && params != null) {
                logger.logEvent(event, amount.doubleValue(), BundleUtils.toBundle(params));
            } else if (amount != null && params == null) {
                logger.logEvent(event, amount.doubleValue(), null);
            } else if (amount == null && params != null) {
                logger.logEvent(event, BundleUtils.toBundle(params));
            } else {
                logger.logEvent(event, null);
            }
        }
    }

    // Eventos principais

    public static void logAddToCart(FragmentActivity activity, Product product) {
        String localClassName = activity.getLocalClassName();
        // Takes the last dot-separated segment of the activity's local class name, so
        // "ui.cart.CartActivity" becomes "CartActivity".
        String screenClass = (String) kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(localClassName, new String[]{"."}, false, 0));
        int id = product.getId();
        double price = product.getPrice();
        String productDescription = product.getDescription();
        String contentDescription = productDescription == null ? "" : productDescription;
        // "value" is the product's total in the cart, while "price" is its unit price. toMap hands
        // Firebase a read-only copy of the mutable map.
        logFirebaseEvent("add_to_cart", kotlin.collections.MapsKt.toMap(kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair<>("Plataforma", "android"), new kotlin.Pair<>("screen_class", screenClass), new kotlin.Pair<>("content", contentDescription), new kotlin.Pair<>("item_id", id), new kotlin.Pair<>("currency", "BRL"), new kotlin.Pair<>("price", price), new kotlin.Pair<>("value", product.getTotalInCart()))));
    }

    /**
     * Categories ("Drinks", null, "Juices") give the content "Drinks / Juices". A limit of -1
     * means no name is cut off.
     */
    public static void logSelectCategory(String categoryName, String subCategoryName, String genericSubCategoryName) {
        // Joins the non-null category names with " / "
        String categoryPath = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.filterNotNull((Iterable) kotlin.collections.CollectionsKt.listOf(new String[]{categoryName, subCategoryName, genericSubCategoryName})), " / ", "", "", -1, "...", null);
        logFirebaseEvent("select_content", kotlin.collections.MapsKt.toMap(kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair<>("Plataforma", "android"), new kotlin.Pair<>("content", categoryPath), new kotlin.Pair<>("content_type", "category"))));
    }

    /**
     * Uses the same last-segment rule as logAddToCart to report the screen class beside the
     * caller's screen name.
     */
    public static void logScreenView(Activity activity, String screenName) {
        String localClassName = activity.getLocalClassName();
        String screenClass = (String) kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(localClassName, new String[]{"."}, false, 0));
        logFirebaseEvent("screen_view", kotlin.collections.MapsKt.toMap(kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair<>("Plataforma", "android"), new kotlin.Pair<>("screen_name", screenName), new kotlin.Pair<>("screen_class", screenClass))));
    }

    /** The lists screen's name for logScreenView. */
    public static void trackScreen(Activity activity, String screenName) {
        logScreenView(activity, screenName);
    }

    /** Sets a Firebase user property: value first, then the property's name. */
    public static void setUserProperty(String value, String name) {
        // The arguments are swapped here into Firebase's (name, value) order.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).setUserProperty(name, value);
    }

    /**
     * Uses the same "select_content" event name that logSelectCategory and logProductView send.
     */
    public static void logSelectContent(String content, String contentType) {
        logFirebaseEvent("select_content", kotlin.collections.MapsKt.toMap(kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair<>("Plataforma", "android"), new kotlin.Pair<>("content", content), new kotlin.Pair<>("content_type", contentType))));
    }

    /**
     * Sends one product view to all three services, with keys in each one's naming scheme: fb_*,
     * plain names for Firebase, and af_*.
     */
    public static void logProductView(BaseActivity activity, Product product) {
        // Uses the cached market, loading it from the stored JSON when nothing is cached yet
        Market market = BrandMarketCache.market;
        if (market == null) {
            try {
                PreferencesStore preferences = ServiceLocator.Companion.getDatabase();
                // JSON is parsed only when the stored string is non-empty. Otherwise the market
                // stays null and the cache is left as it was.
                if (preferences.getString("CURRENT_MARKET_V20").length() != 0) {
                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(preferences.getString("CURRENT_MARKET_V20"), Market.class);
                    BrandMarketCache.market = market;
                }
            } catch (Exception e) {
                // Any read or parse failure clears the cache, so the event goes out with an empty
                // market name rather than failing.
                BrandMarketCache.market = null;
            }
        }
        String marketName = market != null ? market.getName() : null;
        // A missing market or name becomes "", so "Mercado" is always a string.
        String marketTitle = marketName == null ? "" : marketName;
        int id = product.getId();
        double price = product.getPrice();
        String productDescription = product.getDescription();
        String contentDescription = productDescription == null ? "" : productDescription;

        // The price is passed as the Facebook amount, so the value is sent both as the event
        // amount and inside the parameters.
        logFacebookEvent(activity, "fb_mobile_content_view", price, kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("Mercado", marketTitle), new kotlin.Pair<>("Plataforma", "android"), new kotlin.Pair<>("fb_content", contentDescription), new kotlin.Pair<>("fb_currency", "BRL"), new kotlin.Pair<>("fb_content_type", "product"), new kotlin.Pair<>("fb_content_id", id)));
        logFirebaseEvent("select_content", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("Mercado", marketTitle), new kotlin.Pair<>("Plataforma", "android"), new kotlin.Pair<>("content", contentDescription), new kotlin.Pair<>("currency", "BRL"), new kotlin.Pair<>("content_type", "product"), new kotlin.Pair<>("item_id", id), new kotlin.Pair<>("price", price)));
        logAppsFlyerEvent(activity, "af_content_view", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("Mercado", marketTitle), new kotlin.Pair<>("Plataforma", "android"), new kotlin.Pair<>("af_content", contentDescription), new kotlin.Pair<>("af_currency", "BRL"), new kotlin.Pair<>("af_content_type", "product"), new kotlin.Pair<>("af_content_id", id), new kotlin.Pair<>("af_price", price)));
    }

    /**
     * Logs a completed purchase. The Facebook purchase is sent first, then AppsFlyer's af_purchase
     * and Firebase's purchase.
     */
    public static void logPurchase(Context activity, AntifraudStatus antifraudStatus) {
        // Total, payment type and order number all come from CurrentOrder, so the logged values
        // are whatever that singleton holds when this runs.
        double totalOrderValue = CurrentOrder.Companion.getInstance().getTotalPrice();
        PaymentType paymentType = CurrentOrder.Companion.getInstance().getPaymentType();
        String paymentMethod = paymentType != null ? paymentType.getName() : null;
        String paymentName = paymentMethod == null ? "" : paymentMethod;
        // Uses the cached market, loading it from the stored JSON when nothing is cached yet
        Market market = BrandMarketCache.market;
        if (market == null) {
            try {
                PreferencesStore preferences = ServiceLocator.Companion.getDatabase();
                if (preferences.getString("CURRENT_MARKET_V20").length() != 0) {
                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(preferences.getString("CURRENT_MARKET_V20"), Market.class);
                    BrandMarketCache.market = market;
                }
            } catch (Exception e) {
                BrandMarketCache.market = null;
            }
        }
        String marketName = market != null ? market.getName() : null;
        String marketTitle = marketName == null ? "" : marketName;
        String orderNumber = CurrentOrder.Companion.getInstance().getOrderNumber();
        String orderId = orderNumber == null ? "" : orderNumber;

        // The Facebook purchase is built only when the facebook_app_id resource is non-empty. The
        // AppsFlyer and Firebase events below are sent either way.
        String facebookAppId = activity.getString(R.string.facebook_app_id);
        if (facebookAppId.length() > 0) {
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            String currentOrderNumber = CurrentOrder.Companion.getInstance().getOrderNumber();
            String facebookOrderId = currentOrderNumber == null ? "" : currentOrderNumber;
            Map facebookParams = kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair<>("Plataforma", "android"), new kotlin.Pair<>("Mercado", marketTitle), new kotlin.Pair<>("FormaDePagamento", paymentName), new kotlin.Pair<>("Pedido", facebookOrderId), new kotlin.Pair<>("fb_currency", "BRL"));
            PaymentType facebookPaymentType = CurrentOrder.Companion.getInstance().getPaymentType();
            // For Facebook, "Antifraude" is added only when the payment type exists and is an
            // online payment.
            if (facebookPaymentType != null && facebookPaymentType.isOnlinePayment()) {
                facebookParams.put("Antifraude", antifraudStatus.getDisplayName());
            }
            // Building the BigDecimal from the double's string keeps the printed decimal: 59.9
            // becomes 59.9 rather than the long binary expansion new BigDecimal(59.9) would give.
            BigDecimal purchaseAmount = new BigDecimal(String.valueOf(totalOrderValue));
            Currency currency = Currency.getInstance("BRL");
            Bundle bundle = BundleUtils.toBundle(facebookParams);
            // Warns that the purchase may also be logged automatically by the SDK
            if (AutomaticAnalyticsLogger.isImplicitPurchaseLoggingEnabled()) {
                Log.w("l6.o", "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events");
            }
            // Facebook's purchase call takes amount and currency separately from the parameters
            // Bundle.
            logger.logPurchase(purchaseAmount, currency, bundle);
        }

        // Firebase's map includes "Antifraude" for every payment type, and "value" carries the
        // order total.
        Map<String, Object> orderParams = kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair<>("Plataforma", "android"), new kotlin.Pair<>("Mercado", marketTitle), new kotlin.Pair<>("FormaDePagamento", paymentName), new kotlin.Pair<>("Pedido", orderId), new kotlin.Pair<>("Antifraude", antifraudStatus.getDisplayName()), new kotlin.Pair<>("currency", "BRL"), new kotlin.Pair<>("value", totalOrderValue));

        // The order total is sent as both af_revenue and af_price.
        Map<String, Object> purchaseParams = kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair<>("af_revenue", totalOrderValue), new kotlin.Pair<>("af_currency", "BRL"), new kotlin.Pair<>("af_price", totalOrderValue), new kotlin.Pair<>("Plataforma", "android"), new kotlin.Pair<>("Mercado", marketTitle), new kotlin.Pair<>("FormaDePagamento", paymentName), new kotlin.Pair<>("Pedido", orderId));

        PaymentType alternativePaymentType = CurrentOrder.Companion.getInstance().getPaymentType();
        // "Antifraude" is added for AppsFlyer only for online payments. Firebase's map already
        // holds the same value.
        if (alternativePaymentType != null && alternativePaymentType.isOnlinePayment()) {
            purchaseParams.put("Antifraude", antifraudStatus.getDisplayName());
            orderParams.put("Antifraude", antifraudStatus.getDisplayName());
        }

        // toMap passes each SDK a read-only copy of its mutable map.
        logAppsFlyerEvent(activity, "af_purchase", kotlin.collections.MapsKt.toMap(purchaseParams));
        logFirebaseEvent("purchase", kotlin.collections.MapsKt.toMap(orderParams));
    }
    /** A generic event, sent to Firebase (logFirebaseEvent). */
    public static void logEvent(String event, Map params) {
        logFirebaseEvent(event, params);
    }

    /** A screen view (logScreenView). */
    public static void logScreen(Activity activity, String screenName) {
        logScreenView(activity, screenName);
    }

    /** The antifraud outcome of an online payment, as an "antifraud_result" event with its status. */
    public static void logAntifraudResult(Context context, AntifraudStatus antifraudStatus) {
        logFirebaseEvent("antifraud_result", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("status", antifraudStatus.getDisplayName())));
    }
}
