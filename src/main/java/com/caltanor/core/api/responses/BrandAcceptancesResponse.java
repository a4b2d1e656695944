package com.caltanor.core.api.responses;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Which channels the customer lets the brand send notifications through (e-mail, SMS, push,
 * WhatsApp), as read from and saved to /brands/{b}/brand_notification_acceptances.
 */
@Keep
public final class BrandAcceptancesResponse {
    @SerializedName("accepts_email")
    private boolean acceptsEmail;
    @SerializedName("accepts_sms")
    private boolean acceptsSms;
    @SerializedName("accepts_push")
    private boolean acceptsPush;
    @SerializedName("accepts_whatsapp")
    private boolean acceptsWhatsapp;

    public BrandAcceptancesResponse(boolean acceptsEmail, boolean acceptsSms, boolean acceptsPush, boolean acceptsWhatsapp) {
        this.acceptsEmail = acceptsEmail;
        this.acceptsSms = acceptsSms;
        this.acceptsPush = acceptsPush;
        this.acceptsWhatsapp = acceptsWhatsapp;
    }

    /** The body of the save request. */
    public final String toJson() {
        return new Gson().toJson(this);
    }
}
