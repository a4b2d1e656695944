package com.caltanor.core.api.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The market's request to charge a higher value for an order (a "capture up"), as GET v2
 * /orders/{id}/customer_extra_value_requests answers it: its id (sent back with the answer), its
 * status (pending until the customer accepts or denies it) and the order's new value.
 */
@Keep
public final class CaptureUpResponse {
    private int id;
    private String status;
    @SerializedName("order_value")
    private double orderValue;

    public final int getId() {
        return id;
    }

    public final String getStatus() {
        return status;
    }

    /** The customer's answer once sent ("accepted" or "denied"). */
    public final void setStatus(String status) {
        this.status = status;
    }

    public final double getOrderValue() {
        return orderValue;
    }
}
