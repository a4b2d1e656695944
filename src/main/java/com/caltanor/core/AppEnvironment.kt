package com.caltanor.core

import app.crm.PreferencesStore
import support.AppConfig

/**
 * Holds the app's config for the whole process. CaltanorApplication attaches it at start; every
 * screen reads it back through getInstance().appConfig.
 */
class AppEnvironment {
    @JvmField
    var appConfig: AppConfig? = null

    companion object {
        private val instance = AppEnvironment()

        @JvmStatic
        fun getInstance(): AppEnvironment = instance

        @JvmStatic
        fun getPreferences(): PreferencesStore = CoreApplication.getDatabase()
    }
}
