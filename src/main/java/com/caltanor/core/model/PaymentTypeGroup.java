package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of payment types shown together in the payment sheet (for example "Cartão de crédito").
 */
@Keep
public final class PaymentTypeGroup {
    private int id;
    @SerializedName("display_name")
    private String displayName;
    private String image;
    @SerializedName("payment_types")
    private List<PaymentType> paymentTypes;

    public final int getId() {
        return id;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getImage() {
        return image;
    }

    public final List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }
}
