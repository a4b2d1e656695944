package com.caltanor.core.model.crm;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A customer as the Propz club answers a CPF lookup.
 */
@Keep
public final class CustomerCRMPropz {
    @SerializedName("is_registered")
    private boolean isRegistered;
    private String email;

    public final boolean isRegistered() {
        return isRegistered;
    }

    public final String getEmail() {
        return email;
    }
}
