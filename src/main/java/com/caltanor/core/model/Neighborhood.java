package com.caltanor.core.model;

import androidx.annotation.Keep;

/**
 * A neighbourhood served for a CEP, offered in the picker when no market matches directly.
 */
@Keep
public final class Neighborhood {
    private int id;
    private String name;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /** The name, as the neighbourhood picker lists it. */
    @Override
    public String toString() {
        return name;
    }
}
