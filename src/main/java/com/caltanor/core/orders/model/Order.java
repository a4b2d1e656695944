/*
 * Holds one placed order that Gson fills straight from JSON by reflection, using the
 * @SerializedName keys for snake_case fields. The getters expose the values as read. Three helpers
 * turn the delivery window's two dates into pt-BR text. toJson writes the object back with the
 * same keys, and Parser reads a JSON array of orders.
 */
package com.caltanor.core.orders.model;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.caltanor.core.model.PixInfo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A placed order as the orders endpoints return it: number, market, address or drive-thru,
 * delivery window, prices, status, what the customer may still do with it, and its items. It is
 * passed to the order detail screen as the "order_description" extra and kept as Gson JSON while
 * it is being edited.
 */
@Keep
public final class Order implements Serializable {
    /**
     * The nested Companion class declares no members and has only a private constructor, so this
     * class-load instance is the only one; Gson skips static fields, so it never appears in toJson
     * output.
     */
    public static final Companion Companion = new Companion();

    /**
     * Primitive fields keep their Java defaults (0, 0.0, false) when their key is missing from the
     * JSON, so a missing value cannot be told apart from a real zero or false.
     */
    private int id;
    private String number;
    @SerializedName("market_id")
    private int marketId;
    private String market;
    private String address;
    @SerializedName("is_drivethru")
    private boolean isDrivethru;
    @SerializedName("drivethru_customer_orientation")
    private String drivethruCustomerOrientation;
    @SerializedName("locker_address")
    private String lockerAddress;
    @SerializedName("locker_token")
    private String lockerToken;
    /**
     * Null when the key is missing; the format helpers below then print an empty string for that
     * part.
     */
    @SerializedName("deliver_start_time")
    private Date deliverStartTime;
    @SerializedName("deliver_end_time")
    private Date deliverEndTime;
    /**
     * Nested object; null when the response has no "status" key.
     */
    private Status status;
    @SerializedName("payment_type")
    private String paymentType;
    @SerializedName("subtotal_with_additions")
    private double subtotalWithAdditions;
    @SerializedName("service_tax")
    private double serviceTax;
    @SerializedName("delivery_tax")
    private double deliveryTax;
    @SerializedName("total_price")
    private double totalPrice;
    @SerializedName("pix_info")
    private PixInfo pixInfo;
    /**
     * Boxed, unlike the other numbers, so a missing key leaves null rather than 0; callers must
     * check before unboxing.
     */
    @SerializedName("max_items_amount")
    private Integer maxItemsAmount;
    @SerializedName("can_chat")
    private boolean canChat;
    @SerializedName("can_rate")
    private boolean canRate;
    @SerializedName("has_not_expirated_rate")
    private boolean hasNotExpiratedRate;
    @SerializedName("can_edit")
    private boolean canEdit;
    @SerializedName("can_request_cancellation")
    private boolean canRequestCancellation;
    /**
     * Null, not an empty list, when the key is missing.
     */
    @SerializedName("order_items")
    private List<OrderItem> orderItems;

    public final int getId() {
        return id;
    }

    public final String getNumber() {
        return number;
    }

    public final int getMarketId() {
        return marketId;
    }

    public final String getMarket() {
        return market;
    }

    public final String getAddress() {
        return address;
    }

    public final boolean isDrivethru() {
        return isDrivethru;
    }

    public final String getDrivethruCustomerOrientation() {
        return drivethruCustomerOrientation;
    }

    public final String getLockerAddress() {
        return lockerAddress;
    }

    public final String getLockerToken() {
        return lockerToken;
    }

    public final Status getStatus() {
        return status;
    }

    public final String getPaymentType() {
        return paymentType;
    }

    public final double getSubtotalWithAdditions() {
        return subtotalWithAdditions;
    }

    public final double getServiceTax() {
        return serviceTax;
    }

    public final double getDeliveryTax() {
        return deliveryTax;
    }

    public final double getTotalPrice() {
        return totalPrice;
    }

    public final PixInfo getPixInfo() {
        return pixInfo;
    }

    public final Integer getMaxItemsAmount() {
        return maxItemsAmount;
    }

    public final boolean getCanChat() {
        return canChat;
    }

    public final boolean getCanRate() {
        return canRate;
    }

    public final boolean getHasNotExpiratedRate() {
        return hasNotExpiratedRate;
    }

    public final boolean getCanEdit() {
        return canEdit;
    }

    public final boolean getCanRequestCancellation() {
        return canRequestCancellation;
    }

    public final List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * The delivery window's hours, for example "08:00 - 12:00".
     */
    public final String getDeliveryTimeRangeString() {
        // Null dates still keep the separator: with both missing the result is " - ", and with
        // only the end missing it is "08:00 - ".
        return format("HH:mm", deliverStartTime) + " - " + format("HH:mm", deliverEndTime);
    }

    /**
     * Day and hours of the delivery window, for example "12/05, 08:00 - 12:00".
     */
    public final String getDeliveryDateTimeRangeString() {
        // With a null start date the day part is empty, giving ", 08:00 - 12:00".
        return format("dd/MM", deliverStartTime) + ", " + getDeliveryTimeRangeString();
    }

    /**
     * The delivery day with its month name, for example "12 de maio".
     */
    public final String getDeliveryMonthTimeRangeString() {
        // The quoted 'de' is literal text, and MMMM gives the full month name in the pt-BR locale
        // set by format.
        return format("dd 'de' MMMM", deliverStartTime);
    }

    /**
     * Builds a new SimpleDateFormat on each call because instances are not safe to share across
     * threads; times are shown in the device's default time zone.
     */
    private static String format(String pattern, Date date) {
        return date != null ? new SimpleDateFormat(pattern, new Locale("pt", "BR")).format(date) : "";
    }

    public final String toJson() {
        // Writes the same JSON keys that were read, so Parser and Gson can read the output back
        // into an Order.
        return new Gson().toJson(this);
    }

    /**
     * Where the order stands: the status code ("waiting", "canceled", ...), its text and the
     * colour to show it in.
     */
    @Keep
    public static final class Status implements Serializable {
        private String status;
        @SerializedName("display_name")
        private String displayName;
        private String color;

        public final String getStatus() {
            return status;
        }

        public final String getDisplayName() {
            return displayName;
        }

        public final String getColor() {
            return color;
        }
    }

    public static final class Parser {
        /**
         * Only the static method is used, so no instances are allowed.
         */
        private Parser() {
        }

        /**
         * Orders from a JSON array text.
         */
        public static List<Order> fromJsonList(String json) {
            // The anonymous TypeToken subclass keeps the List<Order> element type, which erasure
            // would otherwise drop, making Gson build Order objects instead of maps; Gson returns
            // null for null or empty text and throws on malformed JSON.
            return new Gson().fromJson(json, new TypeToken<List<Order>>() {
            }.getType());
        }
    }

    public static final class Companion {
        /**
         * Private so that the static Companion field stays the only instance.
         */
        private Companion() {
        }
    }
}
