package com.facebook.appevents.internal;

/**
 * Stand-in for the Facebook SDK's automatic logging settings: the stand-in logs no purchases by
 * itself.
 */
public final class AutomaticAnalyticsLogger {
    private AutomaticAnalyticsLogger() {
    }

    public static boolean isImplicitPurchaseLoggingEnabled() {
        return false;
    }
}
