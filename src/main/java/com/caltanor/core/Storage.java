/*
 * Wraps the application's preferences store in a new LocalDatabase on each getDatabase() call,
 * reached through the single serviceLocator instance.
 */
package com.caltanor.core;

import app.storage.LocalDatabase;

/**
 * Reaches the stored preferences: Storage.serviceLocator.getDatabase().
 */
public final class Storage {
    public static final Storage serviceLocator = new Storage();

    private Storage() {
    }

    public final LocalDatabase getDatabase() {
        return new LocalDatabase(CoreApplication.getDatabase());
    }
}
