package com.caltanor.core.model.brand;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.caltanor.core.model.crm.CRMModule;

import java.util.List;
import java.util.Map;

/**
 * The supermarket brand the app belongs to: its logo, main market, switched-on modules, club
 * settings, recommendation keys and the badge image for each offer kind. Kept as Gson JSON by
 * BrandMarketCache.
 */
@Keep
public final class Brand {
    private int id;
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("main_market_id")
    private Integer mainMarketId;
    @SerializedName("has_general_chat")
    private boolean hasGeneralChat;
    @SerializedName("has_delivery")
    private boolean hasDelivery;
    @SerializedName("has_drivethru")
    private boolean hasDrivethru;
    @SerializedName("should_skip_delivery_methods_modal")
    private boolean shouldSkipDeliveryMethodsModal;
    @SerializedName("impulse_api_key")
    private String impulseApiKey;
    @SerializedName("impulse_secret_key")
    private String impulseSecretKey;
    @SerializedName("crm_module")
    private CRMModule crmModule;
    private List<Module> modules;
    @SerializedName("offer_images")
    private Map<String, String> offerImages;

    public final int getId() {
        return id;
    }

    public final String getLogoUrl() {
        return logoUrl;
    }

    public final Integer getMainMarketId() {
        return mainMarketId;
    }

    public final boolean getHasGeneralChat() {
        return hasGeneralChat;
    }

    public final boolean getHasDelivery() {
        return hasDelivery;
    }

    public final boolean getHasDrivethru() {
        return hasDrivethru;
    }

    public final boolean getShouldSkipDeliveryMethodsModal() {
        return shouldSkipDeliveryMethodsModal;
    }

    public final String getImpulseApiKey() {
        return impulseApiKey;
    }

    public final String getImpulseSecretKey() {
        return impulseSecretKey;
    }

    public final CRMModule getCrmModule() {
        return crmModule;
    }

    public final boolean hasModule(Module module) {
        return modules != null && modules.contains(module);
    }

    /**
     * The badge image URL for an offer kind (for example "club_exclusive"), or null when the
     * brand has none for it.
     */
    public final String offerImageForKind(String kind) {
        return offerImages != null ? offerImages.get(kind) : null;
    }
}
