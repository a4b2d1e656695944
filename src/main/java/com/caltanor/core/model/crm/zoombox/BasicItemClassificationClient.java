package com.caltanor.core.model.crm.zoombox;

import androidx.annotation.Keep;

/**
 * A customer classification option of the Zoombox sign-up form.
 */
@Keep
public final class BasicItemClassificationClient {
    private int id;
    private String description;

    public final int getId() {
        return id;
    }

    public final String getDescription() {
        return description;
    }
}
