package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One placed order as the order show endpoint returns it.
 */
@Keep
public final class OrderShowResponse {
    private String number;
    @SerializedName("total_price")
    private double totalPrice;
    @SerializedName("online_buy")
    private OnlineBuy onlineBuy;

    public final String getNumber() {
        return number;
    }

    public final double getTotalPrice() {
        return totalPrice;
    }

    public final OnlineBuy getOnlineBuy() {
        return onlineBuy;
    }
}
