package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * One product of a shopping list with its amount and who changed it last.
 */
@Keep
public final class ProductListItem {
    @SerializedName("product_id")
    private int productId;
    private String description;
    @SerializedName("client_name")
    private String clientName;
    private int amount;
    @SerializedName("amount_in_kilo")
    private Double amountInKilo;
    @SerializedName("image_url")
    private String imageUrl;
    private Boolean available;

    public final int getProductId() {
        return productId;
    }

    public final String getDescription() {
        return description;
    }

    public final String getClientName() {
        return clientName;
    }

    public final int getAmount() {
        return amount;
    }

    /**
     * The same item with another amount, leaving this one as it is.
     */
    public final ProductListItem copy(int amount) {
        ProductListItem copy = new ProductListItem();
        copy.productId = productId;
        copy.description = description;
        copy.clientName = clientName;
        copy.amount = amount;
        copy.amountInKilo = amountInKilo;
        copy.imageUrl = imageUrl;
        copy.available = available;
        return copy;
    }

    public final Double getAmountInKilo() {
        return amountInKilo;
    }

    /**
     * The portion weight: below one kilo in grams ("500g"), otherwise in kilos ("1,5kg").
     */
    public final String getAmountInKiloString() {
        double kilos = amountInKilo != null ? amountInKilo : 0.0;
        if (kilos < 1.0) {
            return Math.round(kilos * 1000) + "g";
        }
        return new DecimalFormat("0.###", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(kilos) + "kg";
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final Boolean getAvailable() {
        return available;
    }
}
