/*
 * Gson holder for the sign-up form's field settings; only the privacy policy entry is mapped, and
 * it is null when absent.
 */
package com.caltanor.core.model.crm.zoombox;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Field settings of the Zoombox sign-up form.
 */
@Keep
public final class RegisterClientField {
    @SerializedName("privacy_policy")
    private BasicFieldItem privacyPolicy;

    public final BasicFieldItem getPrivacyPolicy() {
        return privacyPolicy;
    }
}
