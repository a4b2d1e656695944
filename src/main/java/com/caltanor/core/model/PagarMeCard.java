package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A saved card of the customer. type is "credit" or "debit"; brand is the card brand in lower
 * case ("visa", "mastercard", ...).
 */
@Keep
public final class PagarMeCard {
    private String id;
    @SerializedName("last_four_digits")
    private String lastFourDigits;
    private String type;
    private String brand;

    public final String getId() {
        return id;
    }

    public final String getLastFourDigits() {
        return lastFourDigits;
    }

    public final String getType() {
        return type;
    }

    public final String getBrand() {
        return brand;
    }
}
