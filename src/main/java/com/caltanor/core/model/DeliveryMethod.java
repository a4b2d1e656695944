package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.caltanor.core.enums.DeliveryType;

import java.util.Date;

/**
 * A way to receive the order offered by a market: home delivery or drive-thru pickup, scheduled
 * or express (an express method has a preparation time in minutes), with its fees and limits.
 * The chosen method is kept inside the current order's stored JSON.
 */
@Keep
public final class DeliveryMethod {
    private int id;
    @SerializedName("display_name")
    private String displayName;
    private DeliveryType type;
    private Double tax;
    @SerializedName("round_trip")
    private Double roundTrip;
    @SerializedName("min_order_price")
    private Double minOrderPrice;
    @SerializedName("max_items_amount")
    private Integer maxItemsAmount;
    @SerializedName("max_distinct_items_amount")
    private Integer maxDistinctItemsAmount;
    @SerializedName("preparation_time")
    private Integer preparationTime;
    private String note;
    @SerializedName("needs_full_adress")
    private boolean needsFullAdress;
    @SerializedName("is_shared")
    private boolean isShared;
    @SerializedName("has_restrictions")
    private Boolean hasRestrictions;
    private Boolean available;
    @SerializedName("next_available_express_hour")
    private String nextAvailableExpressHour;
    @SerializedName("available_hours_description")
    private String availableHoursDescription;
    @SerializedName("calculation_method")
    private String calculationMethod;

    public final int getId() {
        return id;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final DeliveryType getType() {
        return type;
    }

    public final boolean isDrivethru() {
        return type == DeliveryType.DRIVETHRU;
    }

    public final Double getTax() {
        return tax;
    }

    public final void setTax(double tax) {
        this.tax = tax;
    }

    public final Double getRoundTrip() {
        return roundTrip;
    }

    public final void setRoundTrip(double roundTrip) {
        this.roundTrip = roundTrip;
    }

    public final Double getMinOrderPrice() {
        return minOrderPrice;
    }

    public final Integer getMaxItemsAmount() {
        return maxItemsAmount;
    }

    public final Integer getMaxDistinctItemsAmount() {
        return maxDistinctItemsAmount;
    }

    public final Integer getPreparationTime() {
        return preparationTime;
    }

    /**
     * The preparation time in words, for example 40 gives "40 minutos" and 90 gives "1h30".
     */
    public final String getPreparationTimeDescription() {
        if (preparationTime == null) {
            return "";
        }
        int minutes = preparationTime;
        if (minutes < 60) {
            return minutes + " minutos";
        }
        int rest = minutes % 60;
        return rest == 0 ? (minutes / 60) + "h" : (minutes / 60) + "h" + (rest < 10 ? "0" : "") + rest;
    }

    /**
     * When an express order placed now would be ready: now plus the preparation time, or null for
     * scheduled methods.
     */
    public final Date getNextTime() {
        if (preparationTime == null) {
            return null;
        }
        return new Date(System.currentTimeMillis() + preparationTime * 60000L);
    }

    public final String getNote() {
        return note;
    }

    public final boolean getNeedsFullAdress() {
        return needsFullAdress;
    }

    public final boolean isShared() {
        return isShared;
    }

    public final Boolean getHasRestrictions() {
        return hasRestrictions;
    }

    public final Boolean getAvailable() {
        return available;
    }

    public final String getNextAvailableExpressHour() {
        return nextAvailableExpressHour;
    }

    public final String getNextHourDescription() {
        return nextAvailableExpressHour != null ? nextAvailableExpressHour : "";
    }

    /**
     * Never null: a method without hours gives "", which hides the hours line.
     */
    public final String getAvailableHoursDescription() {
        return availableHoursDescription != null ? availableHoursDescription : "";
    }

    public final String getCalculationMethod() {
        return calculationMethod;
    }
}
