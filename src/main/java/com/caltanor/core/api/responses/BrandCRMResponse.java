package com.caltanor.core.api.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.caltanor.core.model.BrandCRM;

/**
 * Answer carrying the brand's club (CRM) settings, read by BrandCrmHandler.
 */
@Keep
public final class BrandCRMResponse {
    @SerializedName("brand_crm")
    private BrandCRM brandCRM;

    public final BrandCRM getBrandCRM() {
        return brandCRM;
    }
}
