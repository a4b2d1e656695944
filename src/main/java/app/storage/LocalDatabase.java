package app.storage;

import app.crm.PreferencesStore;

/**
 * The stored preferences as the notices and token code read and write them (the store of
 * app.crm.PreferencesStore).
 */
public final class LocalDatabase {
    public final PreferencesStore store;

    public LocalDatabase(PreferencesStore store) {
        this.store = store;
    }

    public final String getString(String key) {
        return store.getString(key);
    }

    public final void putString(String key, String value) {
        store.putString(key, value);
    }
}
