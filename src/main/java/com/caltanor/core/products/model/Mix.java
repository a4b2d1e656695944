package com.caltanor.core.products.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * A group of variants of one product shown as a single catalog card (for example the flavours of
 * a juice); the first product is the one pictured.
 */
@Keep
public final class Mix implements Serializable {
    private int id;
    private List<Product> products;

    public Mix(int id, List<Product> products) {
        this.id = id;
        this.products = products;
    }

    public final int getId() {
        return id;
    }

    public final List<Product> getProducts() {
        return products;
    }

    public final void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * The product pictured on the card: the first one, or null for an empty mix.
     */
    public final Product getThumbProduct() {
        return products == null || products.isEmpty() ? null : products.get(0);
    }
}
