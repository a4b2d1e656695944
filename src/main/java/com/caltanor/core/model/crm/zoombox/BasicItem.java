package com.caltanor.core.model.crm.zoombox;

import androidx.annotation.Keep;

/**
 * An option of a Zoombox sign-up list (family group, marital status, sex).
 */
@Keep
public final class BasicItem {
    private int id;
    private String description;

    public final int getId() {
        return id;
    }

    public final String getDescription() {
        return description;
    }
}
