package com.caltanor.core.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A shopping list of the customer; passed to the list detail screen as the "list" extra.
 */
@Keep
public final class ProductList implements Serializable {
    private int id;
    private String name;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /** The new name after the list was renamed. */
    public final void setName(String name) {
        this.name = name;
    }
}
