package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Pix charge of an order: the copy-and-paste code, when it expires and its lifetime in seconds.
 */
@Keep
public final class PixInfo implements Serializable {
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
