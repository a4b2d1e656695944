package com.caltanor.core.orders.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * An item of a placed order. unit is "unit" for items sold by unit; otherwise the amounts count
 * portions and amountInKilo is the weight delivered. originalAmount is what was ordered and
 * amount what the store delivers; the store may also add items itself.
 */
@Keep
public final class OrderItem implements Serializable {
    @SerializedName("item_id")
    private int itemId;
    private String description;
    private String image;
    private String unit;
    private String preferences;
    private double amount;
    @SerializedName("original_amount")
    private double originalAmount;
    @SerializedName("amount_in_kilo")
    private Double amountInKilo;
    @SerializedName("original_amount_in_kilo_text")
    private String originalAmountInKiloText;
    private Double price;
    @SerializedName("total_price")
    private double totalPrice;
    @SerializedName("out_of_stock")
    private boolean outOfStock;
    @SerializedName("added_by_market")
    private boolean addedByMarket;

    public final int getItemId() {
        return itemId;
    }

    public final String getDescription() {
        return description;
    }

    public final String getImage() {
        return image;
    }

    public final String getUnit() {
        return unit;
    }

    public final String getPreferences() {
        return preferences;
    }

    public final double getAmount() {
        return amount;
    }

    public final double getOriginalAmount() {
        return originalAmount;
    }

    public final Double getAmountInKilo() {
        return amountInKilo;
    }

    public final Double getPrice() {
        return price;
    }

    public final double getTotalPrice() {
        return totalPrice;
    }

    public final boolean getOutOfStock() {
        return outOfStock;
    }

    public final boolean getAddedByMarket() {
        return addedByMarket;
    }

    /**
     * The delivered amount: "3 un" for unit items, "1,5 kg" (amountInKilo) for the others.
     */
    public final String getAmountText() {
        return "unit".equals(unit) ? format(amount) + " un" : format(amountInKilo != null ? amountInKilo : amount) + " kg";
    }

    /** The weight ordered, as the server words it ("1,000 kg"); originalAmount counts portions. */
    public final String getOriginalAmountInKiloText() {
        return originalAmountInKiloText;
    }

    private static String format(double value) {
        return new DecimalFormat("0.###", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(value);
    }
}
