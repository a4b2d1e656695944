package com.caltanor.core.model.brand;

import com.google.gson.annotations.SerializedName;

/**
 * Optional features a brand can have switched on.
 */
public enum Module {
    @SerializedName("crm")
    CRM,
    @SerializedName("flipbooks")
    FLIPBOOKS,
    @SerializedName("ads")
    ADS
}
