package com.caltanor.core.model.crm;

import androidx.annotation.Keep;

import com.caltanor.core.model.ProductDetailsPropz;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A club offer as the app shows it: either sent with a product by the backend, or built from a
 * Propz offer (then offerCRMPropz holds the source and the price comes from it).
 */
@Keep
public final class OfferCRM implements Serializable {
    private String barcode;
    private String description;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("image_cmr")
    private String imageCMR;
    @SerializedName("original_price")
    private double originalPrice;
    @SerializedName("price_crm")
    private double priceCRM;
    @SerializedName("offer_crm_propz")
    private OfferCRMPropz offerCRMPropz;
    @SerializedName("from_propz")
    private boolean fromPropz;

    /**
     * Wraps a Propz offer: its member price is the club price; the SKU's details (matched in by
     * OfferMerger) give the description, barcode and regular price, the SKU standing for the
     * barcode when there are none.
     */
    public OfferCRM(OfferCRMPropz offerCRMPropz, boolean fromPropz) {
        this.offerCRMPropz = offerCRMPropz;
        this.fromPropz = fromPropz;
        this.barcode = offerCRMPropz.getProductId();
        OfferProduct offerProduct1 = offerCRMPropz.getOfferProduct1();
        this.priceCRM = offerProduct1 != null ? offerProduct1.getFinalPrice() : 0.0;
        this.description = offerCRMPropz.getName();
        this.endDate = offerCRMPropz.getEndDate();
        this.imageCMR = offerCRMPropz.getImageUrl();
        ProductDetailsPropz details = offerCRMPropz.getDetails();
        if (details != null) {
            this.description = details.getDescription();
            this.barcode = details.getBarcode();
            this.originalPrice = details.getOriginalPrice();
        }
    }

    public final String getBarcode() {
        return barcode;
    }

    public final String getDescription() {
        return description;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getImageCMR() {
        return imageCMR;
    }

    public final double getOriginalPrice() {
        return originalPrice;
    }

    public final double getPriceCRM() {
        return priceCRM;
    }

    public final OfferCRMPropz getOfferCRMPropz() {
        return offerCRMPropz;
    }
}
