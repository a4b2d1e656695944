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

    public final String getSkuId() {
        return skuId;
    }
}
