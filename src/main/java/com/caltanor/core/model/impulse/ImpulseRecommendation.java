package com.caltanor.core.model.impulse;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A product the recommendation service suggests, with the URLs to call when it is shown or used.
 */
@Keep
public final class ImpulseRecommendation {
    @SerializedName("product_id")
    private String productId;
    @SerializedName("tracking_url")
    private String trackingUrl;
    private String url;

    public final String getProductId() {
        return productId;
    }

    public final String getTrackingUrl() {
        return trackingUrl;
    }

    public final String getUrl() {
        return url;
    }
}
