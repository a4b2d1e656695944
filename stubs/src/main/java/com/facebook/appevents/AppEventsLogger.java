package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's app events logger (facebook-core, not served here): events are
 * written to the log and kept in {@link #loggedEvents} ("name" or "fb_mobile_purchase").
 */
public class AppEventsLogger {
    public static final List<String> loggedEvents = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        record(eventName, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        record(eventName + " " + valueToSum, parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        record("fb_mobile_purchase " + purchaseAmount + " " + currency.getCurrencyCode(), parameters);
    }

    private static void record(String event, Bundle parameters) {
        loggedEvents.add(event);
        Log.i("AppEventsLogger", event + " " + parameters);
    }
}
