package com.caltanor.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * How the club web view is used; COMPLEMENT opens it in addition to the app's own club screens.
 */
public enum CRMWebViewKind {
    @SerializedName("complement")
    COMPLEMENT
}
