package com.caltanor.core.model;

import androidx.annotation.Keep;

/**
 * A market as listed by the drive-thru markets endpoint: id and name only.
 */
@Keep
public final class SimplifiedMarket {
    private int id;
    private String name;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
