package com.caltanor.core.chat.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A message of the chat with the store, sent either by the store or by the customer.
 */
@Keep
public final class ChatMessage {
    private String text;
    @SerializedName("from_market")
    private boolean fromMarket;
    @SerializedName("created_at")
    private Date createdAt;

    public final String getText() {
        return text;
    }

    public final boolean getFromMarket() {
        return fromMarket;
    }

    public final Date getCreatedAt() {
        return createdAt;
    }

    /**
     * When the message was sent, as HH:mm.
     */
    public final String getCreatedAtTime() {
        return createdAt != null ? new SimpleDateFormat("HH:mm", new Locale("pt", "BR")).format(createdAt) : "";
    }
}
