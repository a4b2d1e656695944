package settings;

import app.crm.PreferencesStore;

/**
 * The club login's view of the app's preferences (the store of app.crm.PreferencesStore).
 */
public final class LocalStorage {
    public final PreferencesStore store;

    public LocalStorage(PreferencesStore store) {
        this.store = store;
    }

    public final void putBoolean(String key, Boolean value) {
        store.putBoolean(key, value);
    }

    public final void putString(String key, String value) {
        store.putString(key, value);
    }

    public final String getString(String key) {
        return store.getString(key);
    }
}
