package com.caltanor.core

import app.crm.PreferencesStore

/**
 * The device's own id, sent as "x-user-id" with the recommendation tracking calls, and the store
 * it is kept in (UNIQUE_DEVICE_ID). The id lives in CoreApplication.currentTag once loaded.
 */
class AppSession {
    companion object {
        @JvmStatic
        var deviceId: String?
            get() = CoreApplication.currentTag
            set(value) {
                CoreApplication.currentTag = value
            }

        @JvmStatic
        fun preferences(): PreferencesStore = CoreApplication.getDatabase()
    }
}
