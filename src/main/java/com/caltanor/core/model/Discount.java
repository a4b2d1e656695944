package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One discount the discount manager applied to the cart.
 */
@Keep
public final class Discount {
    private String title;
    @SerializedName("is_friend_discount")
    private boolean isFriendDiscount;

    public final String getTitle() {
        return title;
    }

    public final boolean isFriendDiscount() {
        return isFriendDiscount;
    }
}
