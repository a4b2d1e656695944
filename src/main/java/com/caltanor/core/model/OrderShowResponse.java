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
    @SerializedName("payment_type")
    private PaymentType paymentType;
    /** The order's state, "waiting" while an online payment is pending. */
    private String status;

    public final String getNumber() {
        return number;
    }

    public final double getTotalPrice() {
        return totalPrice;
    }

    public final OnlineBuy getOnlineBuy() {
        return onlineBuy;
    }

    public final PaymentType getPaymentType() {
        return paymentType;
    }

    public final String getStatus() {
        return status;
    }
}
