package com.caltanor.core;

import app.crm.PreferencesStore;

/**
 * The app as the club events reach it: the device id sent with the behaviour events (kept under
 * UNIQUE_DEVICE_ID), the stored preferences, and the shared state that holds the config.
 */
public final class CoreApp {
    /** The device's id, loaded or created by its first user. */
    public static String uniqueDeviceId;
    public static final Companion Companion = new Companion();
    public static final Shared shared = new Shared();

    private CoreApp() {
    }

    public static final class Companion {
        private Companion() {
        }

        public PreferencesStore getDatabase() {
            return CoreApplication.getDatabase();
        }
    }

    public static final class Shared {
        private Shared() {
        }

        /** The process-wide state that carries the app's config. */
        public AppEnvironment getState() {
            return AppEnvironment.getInstance();
        }
    }
}
