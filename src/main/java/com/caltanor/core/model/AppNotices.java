package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A notice of the brand or market for one app screen, as the active app notices endpoint returns
 * it.
 */
@Keep
public final class AppNotices {
    private String description;
    @SerializedName("should_close_app")
    private boolean shouldCloseApp;
    private String image;

    public final String getDescription() {
        return description;
    }

    public final boolean getShouldCloseApp() {
        return shouldCloseApp;
    }

    public final String getImage() {
        return image;
    }
}
