package com.caltanor.core.model;

import androidx.annotation.Keep;

/**
 * What the store should do when an item is missing (replace it, leave it out, call the customer).
 */
@Keep
public final class MissingItemOption {
    private int id;
    private String description;

    public final int getId() {
        return id;
    }

    public final String getDescription() {
        return description;
    }
}
