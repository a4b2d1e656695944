package com.caltanor.core.model.crm;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.caltanor.core.model.ProductDetailsPropz;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.List;

/**
 * An offer of the Propz club, as its offers endpoint lists it under "items". The product details
 * are matched in afterwards by SKU (productId).
 */
@Keep
public final class OfferCRMPropz implements Serializable {
    public static final Companion Companion = new Companion();

    @SerializedName("product_id")
    private String productId;
    @SerializedName("offer_product_1")
    private OfferProduct offerProduct1;
    private PropertiesProduct properties;
    private ProductDetailsPropz details;
    private String name;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("image_url")
    private String imageUrl;

    public final String getProductId() {
        return productId;
    }

    public final OfferProduct getOfferProduct1() {
        return offerProduct1;
    }

    public final PropertiesProduct getProperties() {
        return properties;
    }

    public final ProductDetailsPropz getDetails() {
        return details;
    }

    public final String getName() {
        return name;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setDetails(ProductDetailsPropz details) {
        this.details = details;
    }

    /**
     * Its methods are static, so Java reaches them through the Companion field and Kotlin through
     * the nested class.
     */
    public static final class Companion {
        private Companion() {
        }

        public static List<OfferCRMPropz> parseList(JSONArray items) {
            return new Gson().fromJson(items.toString(), new TypeToken<List<OfferCRMPropz>>() {
            }.getType());
        }
    }
}
