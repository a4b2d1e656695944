package com.caltanor.core.model;

import androidx.annotation.Keep;

/**
 * A text the market publishes for the app, named by its codename (for example "privacy_policy"
 * with a version, or "order_in_analysis").
 */
@Keep
public final class MarketAppInfo {
    private String codename;
    private String title;
    private String text;
    private String version;

    public final String getCodename() {
        return codename;
    }

    public final String getTitle() {
        return title;
    }

    public final String getText() {
        return text;
    }

    public final String getVersion() {
        return version;
    }
}
