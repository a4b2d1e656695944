package com.caltanor.core;

import app.crm.PreferencesStore;

import support.AppConfig;

/**
 * Holds the app's config for the whole process. CaltanorApplication attaches it at start; every
 * screen reads it back through getInstance().appConfig (Kotlin: AppEnvironment.getInstance()).
 */
public final class AppEnvironment {
    private static final AppEnvironment instance = new AppEnvironment();
    public static final Companion Companion = new Companion();

    public AppConfig appConfig;

    public static AppEnvironment getInstance() {
        return instance;
    }

    /** The statics above as the companion object that the Java callers reach. */
    public static final class Companion {
        public AppEnvironment getInstance() {
            return instance;
        }

        public PreferencesStore getPreferences() {
            return CoreApplication.getDatabase();
        }
    }
}
