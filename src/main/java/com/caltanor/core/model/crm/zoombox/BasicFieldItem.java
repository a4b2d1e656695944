package com.caltanor.core.model.crm.zoombox;

import androidx.annotation.Keep;

/**
 * How one field of the Zoombox sign-up form is shown: visible, required, its label and an extra
 * text (for the privacy policy, the policy itself).
 */
@Keep
public final class BasicFieldItem {
    private Boolean visibility;
    private Boolean required;
    private String text;
    private String complement;

    public final Boolean getVisibility() {
        return visibility;
    }

    public final Boolean getRequired() {
        return required;
    }

    public final String getText() {
        return text;
    }

    public final String getComplement() {
        return complement;
    }
}
