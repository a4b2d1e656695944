/*
 * Holds the customer's record at the brand as three booleans that Gson reads under snake_case
 * names; only the higher-value capturing choice can change after parsing.
 */
package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's record at the current brand: verification and the brand-level choices.
 */
@Keep
public final class BrandCustomer {
    /**
     * Fields missing from the JSON keep false, the Java default.
     */
    private boolean verified;
    @SerializedName("notification_central_warning_seen")
    private boolean notificationCentralWarningSeen;
    @SerializedName("accepts_higher_value_capturing")
    private boolean acceptsHigherValueCapturing;

    public final boolean getVerified() {
        return verified;
    }

    public final boolean getNotificationCentralWarningSeen() {
        return notificationCentralWarningSeen;
    }

    public final boolean getAcceptsHigherValueCapturing() {
        return acceptsHigherValueCapturing;
    }

    /**
     * Changes only this object; a stored or server copy is not updated here.
     */
    public final void setAcceptsHigherValueCapturing(boolean acceptsHigherValueCapturing) {
        this.acceptsHigherValueCapturing = acceptsHigherValueCapturing;
    }
}
