package com.caltanor.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Loyalty club providers. The order matters: LoginCRMActivity switches on the ordinal (PROPZ 0,
 * MERCAFACIL 1, IZIO 2, ZOOMBOX 3, EXTRABOM 4).
 */
public enum CRMCompany {
    @SerializedName("propz")
    PROPZ,
    @SerializedName("mercafacil")
    MERCAFACIL,
    @SerializedName("izio")
    IZIO,
    @SerializedName("zoombox")
    ZOOMBOX,
    @SerializedName("extrabom")
    EXTRABOM
}
