package com.caltanor.core.model.crm.zoombox;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * What the Zoombox sign-up form asks for, as Zoombox sends it.
 */
@Keep
public final class ZoomboxRegisterFormOptions {
    @SerializedName("register_client_field")
    private RegisterClientField registerClientField;

    public final RegisterClientField getRegisterClientField() {
        return registerClientField;
    }
}
