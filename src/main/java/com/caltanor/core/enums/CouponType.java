package com.caltanor.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of discount a coupon gives; read from the coupon's discount_type.
 */
public enum CouponType {
    @SerializedName("absolute")
    ABSOLUTE,
    @SerializedName("percentage")
    PERCENTAGE,
    @SerializedName("free_delivery")
    FREE_DELIVERY,
    @SerializedName("free_delivery_plus_percentage")
    FREE_DELIVERY_PLUS_PERCENTAGE
}
