package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the order websocket telling the result of a Pix payment.
 */
@Keep
public final class PixWebSocketResponse {
    @SerializedName("order_id")
    private Integer orderId;
    private String status;
    private String message;

    public final Integer getOrderId() {
        return orderId;
    }

    public final String getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }
}
