package com.caltanor.core;

import app.crm.PreferencesStore;

/**
 * The app's stored preferences as the payment screen reaches them: CoreApplication's store.
 */
public final class AppStorage {
    public static final Companion Companion = new Companion();

    private AppStorage() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final PreferencesStore getPreferences() {
            return CoreApplication.getDatabase();
        }
    }
}
