package com.caltanor.core.model.crm;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A customer as the Zoombox club answers a login.
 */
@Keep
public final class CustomerCRMZoombox {
    @SerializedName("full_name")
    private String fullName;

    public final String getFullName() {
        return fullName;
    }
}
