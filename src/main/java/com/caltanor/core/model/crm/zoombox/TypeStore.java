package com.caltanor.core.model.crm.zoombox;

import androidx.annotation.Keep;

/**
 * A store the customer can pick in the Zoombox sign-up form.
 */
@Keep
public final class TypeStore {
    private int id;
    private String name;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
