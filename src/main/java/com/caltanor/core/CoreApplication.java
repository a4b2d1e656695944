/*
 * Sets up the process-wide state that the rest of the app reads through static accessors: a weak
 * application context, the PreferencesStore, the current-activity tracker, Firebase with Play
 * Integrity App Check, interceptors on the shared HTTP client config, the Pix order socket and the
 * CRM source id. Every accessor goes through ServiceLocator, which throws when its field was never
 * set, so nothing may read them before onCreate has run. handleNotificationOpened turns a push
 * payload into navigation, picking one target screen or dialog from the payload and the current
 * activity.
 */
package com.caltanor.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.checkout.PendingReviewDialog;
import app.crm.CrmOffers;
import app.crm.CurrentActivityTracker;
import app.crm.PreferencesStore;
import app.text.matcher.NumberParser;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.chat.activities.ChatActivity;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.singletons.PixWebSocket;
import com.onesignal.OSNotification;

import interceptors.ApplicationInterceptor;
import interceptors.NetworkInterceptor;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

import network.HttpClientConfig;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import support.AppConfig;
import support.ContextInterceptor;
import support.DefaultInterceptor;
import support.ReviewRequestCallback;

/**
 * Subclasses must call super.onCreate before reading database or contextRef, since this onCreate
 * is the only shown place that sets them.
 */
public class CoreApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        contextRef = new WeakReference<Context>(getApplicationContext());


        // Registered before any activity starts, so currentActivity is tracked for the
        // notification routing below.
        registerActivityLifecycleCallbacks(activityTracker);

        Reference<Context> ref = contextRef;
        if (ref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Context context = ref.get();
        // If the context was already cleared, database stays null and every later getDatabase call
        // throws.
        if (context != null) {
            database = new PreferencesStore(context);
        }

        // Initialize Firebase.
        FirebaseApp.initializeApp(this);

        // Set up Firebase App Check with PlayIntegrity
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());

        // Each getClass result is discarded; the call only throws if the receiver is null.
        HttpClientConfig.Companion.getClass();
        HttpClientConfig client = HttpClientConfig.Holder.getInstance();
        ApplicationInterceptor interceptor = ApplicationInterceptor.INSTANCE;
        client.getClass();
        // Three interceptors go to the application list, in the order added; NetworkInterceptor
        // goes to the separate network list.
        client.interceptors.add(interceptor);

        client = HttpClientConfig.Holder.getInstance();
        NetworkInterceptor networkInterceptor = NetworkInterceptor.INSTANCE;
        client.getClass();
        client.networkInterceptors.add(networkInterceptor);

        client = HttpClientConfig.Holder.getInstance();
        ContextInterceptor interceptor2 = new ContextInterceptor(this);
        client.getClass();
        client.interceptors.add(interceptor2);

        client = HttpClientConfig.Holder.getInstance();
        client.getClass();
        DefaultInterceptor interceptor3 = DefaultInterceptor.INSTANCE;
        Intrinsics.checkNotNullParameter(interceptor3, "interceptor");
        client.interceptors.add(interceptor3);

        PixWebSocket.Shared.INSTANCE.getClass();
        PixWebSocket.Shared.startPixOrderSocket();

        // CRM
        Map<String, OfferCRM> offers = CrmOffers.offersByBarcode;
        // Reads through ServiceLocator, so this throws if the store was not created above.
        CrmOffers.source = ServiceLocator.getDatabase().getString("CRM_USER_ID");
    }

    /**
     * Routes by the first match in this order: a non-empty url opens product detail, type
     * chat_message opens chat, a pending-review flag plus a non-empty market id, order number and
     * order id shows the review dialog, and otherwise an app not in focus opens AddressActivity. A
     * notification with no additional data, or an in-focus one matching nothing, does nothing.
     */
    public final void handleNotificationOpened(OSNotification notification) {
        Log.d("NOTIFICATION_OPENED", "Notification: " + notification);
        Intent intent = null;

        JSONObject data = notification.getAdditionalData();
        if (data == null) {
            return;
        }

        data.optInt("chat_id");
        // optString gives an empty string for a missing key; the null fallbacks keep every value
        // non-null for the length checks below.
        String orderNumber = data.optString("order_number");
        if (orderNumber == null) {
            orderNumber = "";
        }

        String marketId = data.optString("market_id");
        if (marketId == null) {
            marketId = "";
        }

        String orderId = data.optString("order_id");
        if (orderId == null) {
            orderId = "";
        }

        String url = data.optString("url");
        if (url == null) {
            url = "";
        }

        String type = data.optString("type");
        if (type == null) {
            type = "";
        }

        Log.d("NOTIFICATION_OPENED", "orderNumber: " + orderNumber);
        Log.d("NOTIFICATION_OPENED", "marketId: " + marketId);
        Log.d("NOTIFICATION_OPENED", "orderId: " + orderId);
        Log.d("NOTIFICATION_OPENED", "url: " + url);
        Log.d("NOTIFICATION_OPENED", "messageType: " + type);

        if (url.length() > 0) {
            Context applicationContext = getApplicationContext();
            AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
            Intrinsics.checkNotNull(config);
            int countryId = config.brandId;
            // A brandId of 349 opens ProductDetailActivityV2; any other value opens
            // ProductDetailActivity, both with the url as intent data.
            Class<?> clazz = countryId == 349 ? ProductDetailActivityV2.class : ProductDetailActivity.class;
            intent = new Intent(applicationContext, clazz);
            intent.setFlags(268566528);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else if (Intrinsics.areEqual(type, "chat_message")) {
            Log.d("NOTIFICATION_OPENED", "OPENED CHAT");
            // When this is null, the order extras below are skipped and only market_id is attached
            // to the chat intent.
            Integer orderIdInt = NumberParser.toIntOrNull(orderId);
            Intent activityIntent = null;

            // Out of focus, or with the flag absent, the chat starts from the application context.
            // In focus it starts from the tracked activity, and no intent is made when that
            // activity is already a ChatActivity or none is tracked.
            if (!data.optBoolean("isAppInFocus")) {
                Log.d("NOTIFICATION_OPENED", "APP NOT IN FOCUS");
                activityIntent = new Intent(getApplicationContext(), ChatActivity.class);
            } else {
                Activity activity = activityTracker.currentActivity;
                if (activity != null) {
                    if (!(activity instanceof ChatActivity)) {
                        activityIntent = new Intent(activity, ChatActivity.class);
                    }
                    if (activityIntent == null) {
                        activityIntent = null;
                    }
                }
            }

            if (activityIntent != null) {
                activityIntent.setFlags(268566528);
            }
            if (activityIntent != null) {
                activityIntent.putExtra("market_id", marketId);
            }
            if (orderIdInt != null) {
                if (activityIntent != null) {
                    activityIntent.putExtra("order_id", orderIdInt.intValue());
                }
                if (activityIntent != null) {
                    activityIntent.putExtra("order_number", orderNumber);
                }
                if (activityIntent != null) {
                    activityIntent.putExtra("force_firebase_chat", false);
                }
            }

            if (activityIntent != null) {
                Log.d("NOTIFICATION_OPENED", "STARTING CHAT INTENT");
                startActivity(activityIntent);
            }
        } else if (ServiceLocator.getDatabase().getBoolean("AVALIACAO_PENDENTE_KEY") &&
                marketId.length() > 0 &&
                orderNumber.length() > 0 &&
                orderId.length() > 0) {

            Activity activity = activityTracker.currentActivity;
            // With no live current activity the review request is dropped; no fallback screen is
            // opened.
            if (activity != null && !activity.isFinishing()) {
                ReviewRequestCallback listener = new ReviewRequestCallback(activity, marketId, orderId);
                new PendingReviewDialog(activity, marketId, orderNumber, listener).show();
            }

        } else if (!data.optBoolean("isAppInFocus")) {
            Context applicationContext = getApplicationContext();
            intent = new Intent(applicationContext, AddressActivity.class);
            intent.setFlags(268566528);
            startActivity(intent);
        }
    }

    /**
     * Both are set in onCreate and read through ServiceLocator, which throws while either is null.
     */
    public static WeakReference<Context> contextRef;
    public static PreferencesStore database;

    /**
     * Single point of access for the two statics: getDatabase throws while database is null, and
     * getContext throws while contextRef is null or after its referent is cleared.
     */
    public static final class ServiceLocator {
        public static PreferencesStore getDatabase() {
            PreferencesStore db = database;
            if (db == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }
            return db;
        }

        public static Context getContext() {
            Reference<Context> ref = contextRef;
            if (ref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Context context = ref.get();
            Intrinsics.checkNotNull(context);
            return context;
        }
    }

    /**
     * Shared tracker registered in onCreate; its currentActivity drives notification routing and
     * the in-app notification dialogs.
     */
    public static final CurrentActivityTracker activityTracker = new CurrentActivityTracker();
    public static String currentTag;

    /** Log tag of the app's push and adapter code. */
    public static final String TAG = "CoreApplication";
    /** Device id sent to the recommendation services; loaded or created by its first user. */
    public static String uniqueDeviceId;
    public static final ServiceLocator serviceLocator = new ServiceLocator();
    public static final Companion Companion = new Companion();

    /**
     * getDatabase, preferences and storage here, like getContext, appContext and getAppContext
     * below, are aliases with identical behavior.
     */
    public static PreferencesStore getDatabase() {
        return ServiceLocator.getDatabase();
    }

    public static Context getContext() {
        return ServiceLocator.getContext();
    }

    public static Context appContext() {
        return ServiceLocator.getContext();
    }

    public static Context getAppContext() {
        return ServiceLocator.getContext();
    }

    public static PreferencesStore preferences() {
        return ServiceLocator.getDatabase();
    }

    public static PreferencesStore storage() {
        return ServiceLocator.getDatabase();
    }

    /** The statics above as the companion object that the Kotlin callers reach. */
    public static final class Companion {
        public Context getContext() {
            return ServiceLocator.getContext();
        }

        public PreferencesStore getDatabase() {
            return ServiceLocator.getDatabase();
        }

        public PreferencesStore getPreferences() {
            return ServiceLocator.getDatabase();
        }

        public PreferencesStore getSharedPreferences() {
            return ServiceLocator.getDatabase();
        }
    }
}
