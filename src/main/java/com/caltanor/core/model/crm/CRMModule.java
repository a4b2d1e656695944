/*
 * Gson-mapped holder of one brand's club settings, read only through getters; nothing here sets or
 * checks the values, so each getter returns whatever the JSON carried, or the field default when a
 * key is absent.
 */
package com.caltanor.core.model.crm;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.caltanor.core.enums.CRMCompany;

/**
 * The brand's loyalty club settings: the provider, how to reach it (base URL, token, secret) and
 * how the club screens behave.
 */
@Keep
public final class CRMModule {
    /**
     * Gson maps this onto the CRMCompany enum; a value that matches no constant leaves it null.
     */
    private CRMCompany company;
    @SerializedName("club_name")
    private String clubName;
    @SerializedName("base_url")
    private String baseURL;
    private String token;
    private String secret;
    @SerializedName("mercafacil_v1_url")
    private String mercafacilV1Url;
    @SerializedName("registration_link")
    private String registrationLink;
    /**
     * Boxed, so a missing "enable_registering" key stays null and callers can tell it apart from
     * an explicit false.
     */
    @SerializedName("enable_registering")
    private Boolean enableRegistering;
    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("uses_password")
    private boolean usesPassword;
    /**
     * Boxed like enableRegistering: null means the key was absent.
     */
    @SerializedName("provides_offers")
    private Boolean providesOffers;
    @SerializedName("should_start_with_crm_screen")
    private boolean shouldStartWithCRMScreen;
    /**
     * Null when the JSON has no "web_view_config" object, so callers must check it before asking
     * for its kind.
     */
    @SerializedName("web_view_config")
    private CRMWebViewConfig webViewConfig;

    public final CRMCompany getCompany() {
        return company;
    }

    public final String getClubName() {
        return clubName;
    }

    public final String getBaseURL() {
        return baseURL;
    }

    public final String getToken() {
        return token;
    }

    public final String getSecret() {
        return secret;
    }

    public final String getMercafacilV1Url() {
        return mercafacilV1Url;
    }

    public final String getRegistrationLink() {
        return registrationLink;
    }

    public final Boolean getEnableRegistering() {
        return enableRegistering;
    }

    public final boolean getUsesPassword() {
        return usesPassword;
    }

    public final Boolean getProvidesOffers() {
        return providesOffers;
    }

    public final boolean getShouldStartWithCRMScreen() {
        return shouldStartWithCRMScreen;
    }

    public final CRMWebViewConfig getWebViewConfig() {
        return webViewConfig;
    }
}
