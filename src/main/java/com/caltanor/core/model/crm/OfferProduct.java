package com.caltanor.core.model.crm;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The product side of a Propz offer with its price for club members.
 */
@Keep
public final class OfferProduct implements Serializable {
    @SerializedName("final_price")
    private double finalPrice;

    public final double getFinalPrice() {
        return finalPrice;
    }
}
