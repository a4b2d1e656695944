package com.caltanor.core.model.crm;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Properties of a Propz offer; productIdInclusion lists the product ids the offer covers.
 */
@Keep
public final class PropertiesProduct implements Serializable {
    @SerializedName("product_id_inclusion")
    private String productIdInclusion;

    public final String getProductIdInclusion() {
        return productIdInclusion;
    }
}
