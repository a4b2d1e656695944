package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The loyalty club a brand runs: its name, the club provider ("propz", ...), whether it is active
 * and whether the brand's own offers screen is hidden. Kept as Gson JSON by BrandMarketCache.
 */
@Keep
public final class BrandCRM {
    private String name;
    private String crm;
    private Boolean active;
    @SerializedName("hide_brand_offers_screen")
    private boolean hideBrandOffersScreen;

    public final String getName() {
        return name;
    }

    public final String getCrm() {
        return crm;
    }

    public final Boolean getActive() {
        return active;
    }

    public final boolean getHideBrandOffersScreen() {
        return hideBrandOffersScreen;
    }
}
