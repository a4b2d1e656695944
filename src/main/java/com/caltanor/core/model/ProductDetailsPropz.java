/*
 * Gson fills the fields, and sku_id and original_price map to camelCase fields; Keep keeps the
 * names it finds by reflection.
 */
package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Product data the Propz club returns for one SKU.
 */
@Keep
public final class ProductDetailsPropz implements Serializable {
    @SerializedName("sku_id")
    private String skuId;
    private String description;
    private String barcode;
    /**
     * A primitive double, so a missing price reads as 0.0.
     */
    @SerializedName("original_price")
    private double originalPrice;

    public final String getSkuId() {
        return skuId;
    }

    public final String getDescription() {
        return description;
    }

    public final String getBarcode() {
        return barcode;
    }

    public final double getOriginalPrice() {
        return originalPrice;
    }
}
