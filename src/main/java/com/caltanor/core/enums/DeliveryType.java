package com.caltanor.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * How the customer receives the order. The codename is the value the server reads and writes
 * (the delivery methods' "type" and the "mode" parameter).
 */
public enum DeliveryType {
    @SerializedName("delivery")
    DELIVERY("delivery"),
    @SerializedName("drivethru")
    DRIVETHRU("drivethru");

    private final String codename;

    DeliveryType(String codename) {
        this.codename = codename;
    }

    public final String getCodename() {
        return codename;
    }
}
