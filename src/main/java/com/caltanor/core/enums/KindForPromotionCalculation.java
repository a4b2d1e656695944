package com.caltanor.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * How a promotion item is priced; FULL_PRICE items count toward the promotion at full price.
 */
public enum KindForPromotionCalculation {
    @SerializedName("full_price")
    FULL_PRICE
}
