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
import com.onesignal.OSSubscriptionState;
import com.onesignal.OneSignal;
import com.onesignal.s2_2;
import com.onesignal.t0_2;
import com.onesignal.v2_2;

import java.lang.ref.Reference;

import runtime.Intrinsics;

import support.AppConfig;
import support.AppsflyerStatusCallback;

/**
 * Concrete application class. Its onCreate layers app config, AppsFlyer and OneSignal setup on top
 * of the shared setup in CoreApplication.
 */
public final class CaltanorApplication extends CoreApplication {

    @Override
    public final void onCreate() {
        // This must run first. The superclass creates the preferences store and the context
        // reference; without it the "db" and "context" checks below throw.
        super.onCreate();

        AppConfig config = new AppConfig();
        AppEnvironment.Companion environment = AppEnvironment.Companion;
        // The config is attached before any read below, because every later step reads it back
        // through getInstance().appConfig.
        environment.getInstance().appConfig = config;
        PreferencesStore db = database;
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        GsonBuilder gson = new GsonBuilder();
        gson.i = true;
        gson.k = true;
        // The current config is saved as JSON under "CONFIG" on every process start, replacing the
        // previous value.
        db.putString("CONFIG", gson.create().toJson(AppEnvironment.currentConfig));
        AppConfig appConfig = environment.getInstance().appConfig;
        Intrinsics.checkNotNull(appConfig);
        // An empty dev key disables AppsFlyer entirely, so neither init nor start is called.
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
            Context context = ref.get();
            Intrinsics.checkNotNull(context);
            appsFlyer.start(context);
        }

        OneSignal.initWithContext(this);
        AppConfig oneSignalConfig = environment.getInstance().appConfig;
        Intrinsics.checkNotNull(oneSignalConfig);
        OneSignal.setAppId(oneSignalConfig.oneSignalAppId);
        OneSignal.l = new MultiListener(this, 12);
        OneSignal.m = new DispatchListener(this, 14);

        boolean async = OneSignal.n;
        if (async) {
            OneSignal.h();
        }

        Context appContext = OneSignal.appContext;
        OSDeviceState deviceState;
        // Without a OneSignal context the device state stays null, and a null user id is logged
        // and stored.
        if (appContext == null) {
            OneSignal.t.J("OneSignal.initWithContext has not been called. Could not get OSDeviceState");
            deviceState = null;
        } else {
            OSSubscriptionState subscriptionState = OneSignal.n(appContext);
            s2_2 secondState = OneSignal.l(OneSignal.appContext);
            t0_2 thirdState = OneSignal.k(OneSignal.appContext);
            v2_2 fourthState = OneSignal.m(OneSignal.appContext);
            deviceState = new OSDeviceState(subscriptionState, secondState, thirdState, fourthState);
        }

        String userId = deviceState != null ? deviceState.userId : null;
        Log.d("debug", "User:" + userId);
        PreferencesStore db2 = database;
        if (db2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        // Overwrites the stored push user id on every start, with null when no device state was
        // available.
        db2.putString("PUSH_USER_ID_KEY", userId);
    }
}
