package com.caltanor.core.products.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * An offer a product takes part in; kind picks the brand's badge image, and the offer with the
 * highest priority is the one shown and sent with the order item.
 */
@Keep
public final class Offer implements Serializable {
    private int id;
    private String kind;
    private int priority;

    public final int getId() {
        return id;
    }

    public final String getKind() {
        return kind;
    }

    public final int getPriority() {
        return priority;
    }
}
