/*
 * Finishes app startup for this brand on top of the shared base. After the base onCreate has set
 * the context and preferences, it puts a new AppConfig into the AppEnvironment singleton and saves
 * it as JSON under CONFIG. It starts AppsFlyer only when a dev key is set, then registers
 * OneSignal with this application as the target of the foreground and opened-notification
 * handlers. It ends by storing the OneSignal user id under PUSH_USER_ID_KEY.
 */
package com.caltanor;

import android.content.Context;
import android.util.Log;

import app.crm.PreferencesStore;
import app.listeners3.DispatchListener;
import app.listeners3.MultiListener;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.GsonBuilder;
import com.caltanor.core.AppEnvironment;
import com.caltanor.core.CoreApplication;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

import support.AppConfig;
import support.AppsflyerStatusCallback;

public final class CaltanorApplication extends CoreApplication {

    @Override
    public final void onCreate() {
        // Must run first: the base onCreate fills the static database and contextRef, and each
        // null check below throws without them.
        super.onCreate();

        AppConfig config = new AppConfig();
        AppEnvironment.Companion environment = AppEnvironment.Companion;
        environment.getInstance().appConfig = config;
        PreferencesStore db = database;
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        GsonBuilder gson = new GsonBuilder();
        // Null fields stay in the saved JSON instead of being dropped.
        gson.serializeNulls();
        gson.enableComplexMapKeySerialization();
        db.putString("CONFIG", gson.create().toJson(environment.getInstance().appConfig));
        AppConfig appConfig = environment.getInstance().appConfig;
        Intrinsics.checkNotNull(appConfig);
        // An empty dev key skips both AppsFlyer init and start.
        boolean appsFlyerTrackContent = appConfig.appsFlyerDevKey.length() > 0;
        if (appsFlyerTrackContent) {
            AppConfig appConfig_ = environment.getInstance().appConfig;
            Intrinsics.checkNotNull(appConfig_);
            AppsflyerStatusCallback afListener = new AppsflyerStatusCallback();
            AppsFlyerLib.getInstance().init(appConfig_.appsFlyerDevKey, afListener, this);
            AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
            Reference<Context> ref = contextRef;
            if (ref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // The context is held weakly; checkNotNull throws if it has been cleared.
            Context context = ref.get();
            Intrinsics.checkNotNull(context);
            appsFlyer.start(context);
        }

        OneSignal.initWithContext(this);
        AppConfig oneSignalConfig = environment.getInstance().appConfig;
        Intrinsics.checkNotNull(oneSignalConfig);
        OneSignal.setAppId(oneSignalConfig.oneSignalAppId);
        OneSignal.setNotificationWillShowInForegroundHandler(new MultiListener(this, 12));
        OneSignal.setNotificationOpenedHandler(new DispatchListener(this, 14));

        OSDeviceState deviceState = OneSignal.getDeviceState();

        // Before OneSignal has a device state this is null, and that null is what gets logged and
        // passed to putString.
        String userId = deviceState != null ? deviceState.getUserId() : null;
        Log.d("debug", "User:" + userId);
        PreferencesStore db2 = database;
        if (db2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        db2.putString("PUSH_USER_ID_KEY", userId);
    }
}
