package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A message shown in a dialog: its text, an optional image URL, and whether confirming it closes
 * the app.
 */
@Keep
public final class AppNotice {
    private String description;
    @SerializedName("should_close_app")
    private boolean shouldCloseApp;
    private String image;

    public AppNotice(String description, boolean shouldCloseApp, String image) {
        this.description = description;
        this.shouldCloseApp = shouldCloseApp;
        this.image = image;
    }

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
