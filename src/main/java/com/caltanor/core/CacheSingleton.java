package com.caltanor.core;

import app.crm.PreferencesStore;

/**
 * The app's stored preferences, as the log-out and cache code reach them.
 */
public final class CacheSingleton {
    private CacheSingleton() {
    }

    public static PreferencesStore getInstance() {
        return CoreApplication.getDatabase();
    }
}
