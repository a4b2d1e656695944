package com.caltanor.core;

import app.crm.PreferencesStore;
import settings.LocalStorage;

/**
 * The app's stored preferences as the core screens reach them (CoreApplication's store); the API
 * client is services.ServiceLocator.
 */
public final class ServiceLocator {
    public static final Companion Companion = new Companion();

    private ServiceLocator() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final PreferencesStore getDatabase() {
            return CoreApplication.getDatabase();
        }

        /** The same preferences as the club login reads them. */
        public final LocalStorage getStorage() {
            return new LocalStorage(CoreApplication.getDatabase());
        }
    }
}
