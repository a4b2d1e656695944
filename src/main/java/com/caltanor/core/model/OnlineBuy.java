package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The online payment of a placed order, as the order show endpoint returns it; for Pix it carries
 * the code and its expiry.
 */
@Keep
public final class OnlineBuy {
    @SerializedName("pix_qr_code")
    private String pixQrCode;
    @SerializedName("expires_at")
    private Date expiresAt;
    @SerializedName("expires_in")
    private Integer expiresIn;

    public final String getPixQrCode() {
        return pixQrCode;
    }

    public final Date getExpiresAt() {
        return expiresAt;
    }

    public final Integer getExpiresIn() {
        return expiresIn;
    }
}
