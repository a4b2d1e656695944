/*
 * Holds a market's settings as read by Gson: each SerializedName maps a snake_case JSON key to its
 * field, and fields without one (id, name, description, email, photos) read the key of their own
 * name. There are getters only, so a parsed market is not changed through this class. Keep stops
 * the shrinker from renaming the fields Gson finds by reflection, and renaming a field by hand
 * changes the key it reads in stored JSON too.
 */
package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A store of the brand, with its contact data, photos and average ratings. The chosen market is kept as Gson JSON under CURRENT_MARKET_V20.
 */
@Keep
public final class Market {
    /**
     * The only instance of Companion, whose private constructor blocks any other; it has no
     * members.
     */
    public static final Companion Companion = new Companion();

    private String id;
    private String name;
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("time_zone")
    private String timeZone;
    /**
     * A primitive double, so a missing key gives 0.0, not null.
     */
    @SerializedName("service_tax")
    private double serviceTax;
    /**
     * Like the other primitive flags here, an absent key reads as false.
     */
    @SerializedName("should_sum_service_with_delivery_tax")
    private boolean shouldSumServiceWithDeliveryTax;
    @SerializedName("anti_fraud_app_code")
    private String antiFraudAppCode;
    /**
     * Left null when the key is missing, unlike the primitive fields.
     */
    @SerializedName("drivethru_address")
    private Address drivethruAddress;
    @SerializedName("restrict_delivery_methods_by_document")
    private boolean restrictDeliveryMethodsByDocument;
    @SerializedName("restrict_delivery_methods_by_person_type")
    private boolean restrictDeliveryMethodsByPersonType;
    @SerializedName("has_meliuz")
    private boolean hasMeliuz;
    private String description;
    private String email;
    @SerializedName("second_phone_number")
    private String secondPhoneNumber;
    /**
     * Null, not an empty list, when the key is missing.
     */
    private List<String> photos;
    @SerializedName("has_drivethru")
    private boolean hasDrivethru;
    @SerializedName("is_delivery")
    private boolean isDelivery;
    /**
     * The three ratings default to 0.0, so a missing rating looks the same as a zero one.
     */
    @SerializedName("delivery_time_rating")
    private double deliveryTimeRating;
    @SerializedName("items_quality_rating")
    private double itemsQualityRating;
    @SerializedName("items_variety_rating")
    private double itemsVarietyRating;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getLogoUrl() {
        return logoUrl;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getTimeZone() {
        return timeZone;
    }

    public final double getServiceTax() {
        return serviceTax;
    }

    public final boolean getShouldSumServiceWithDeliveryTax() {
        return shouldSumServiceWithDeliveryTax;
    }

    public final String getAntiFraudAppCode() {
        return antiFraudAppCode;
    }

    public final Address getDrivethruAddress() {
        return drivethruAddress;
    }

    public final boolean getRestrictDeliveryMethodsByDocument() {
        return restrictDeliveryMethodsByDocument;
    }

    public final boolean getRestrictDeliveryMethodsByPersonType() {
        return restrictDeliveryMethodsByPersonType;
    }

    public final boolean getHasMeliuz() {
        return hasMeliuz;
    }

    public final String getDescription() {
        return description;
    }

    public final String getEmail() {
        return email;
    }

    public final String getSecondPhoneNumber() {
        return secondPhoneNumber;
    }

    public final List<String> getPhotos() {
        return photos;
    }

    public final boolean getHasDrivethru() {
        return hasDrivethru;
    }

    /**
     * Both the field and its getter start with "is"; the JSON key comes from the SerializedName
     * above the field.
     */
    public final boolean isDelivery() {
        return isDelivery;
    }

    public final double getDeliveryTimeRating() {
        return deliveryTimeRating;
    }

    public final double getItemsQualityRating() {
        return itemsQualityRating;
    }

    public final double getItemsVarietyRating() {
        return itemsVarietyRating;
    }

    /**
     * Empty, with a private constructor, so the static field above is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
