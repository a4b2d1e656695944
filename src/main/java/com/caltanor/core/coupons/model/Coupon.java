package com.caltanor.core.coupons.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.caltanor.core.enums.CouponType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A discount coupon the customer can use: its code, texts, kind and value, the minimum purchase,
 * the last day (endDate, yyyy-MM-dd) and, for coupons exclusive for some products, their names.
 */
@Keep
public final class Coupon {
    private String code;
    private String title;
    private String text;
    @SerializedName("discount_type")
    private CouponType discountType;
    @SerializedName("discount_value")
    private double discountValue;
    @SerializedName("min_purchase_value")
    private double minPurchaseValue;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("max_per_customer")
    private int maxPerCustomer;
    @SerializedName("is_exclusive_for_products")
    private boolean isExclusiveForProducts;
    @SerializedName("allowed_products")
    private List<String> allowedProducts;

    public final String getCode() {
        return code;
    }

    public final String getTitle() {
        return title;
    }

    public final String getText() {
        return text;
    }

    public final CouponType getDiscountType() {
        return discountType;
    }

    public final double getDiscountValue() {
        return discountValue;
    }

    public final double getMinPurchaseValue() {
        return minPurchaseValue;
    }

    public final String getEndDate() {
        return endDate;
    }

    /**
     * The last day as dd/MM/yyyy; an end date in another form is shown as it is.
     */
    public final String showEndDate() {
        if (endDate == null || endDate.length() < 10) {
            return endDate;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(endDate.substring(0, 10));
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
        } catch (ParseException e) {
            return endDate;
        }
    }

    public final int getMaxPerCustomer() {
        return maxPerCustomer;
    }

    public final boolean isExclusiveForProducts() {
        return isExclusiveForProducts;
    }

    public final List<String> getAllowedProducts() {
        return allowedProducts;
    }
}
