package com.caltanor.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The friend-referral campaign of a market and the credit the customer has in it.
 */
@Keep
public final class FriendCampaignInfo {
    private int id;
    private String codename;
    private String title;
    private double credit;
    @SerializedName("credit_limit_per_order")
    private double creditLimitPerOrder;

    public final int getId() {
        return id;
    }

    public final String getCodename() {
        return codename;
    }

    public final String getTitle() {
        return title;
    }

    public final double getCredit() {
        return credit;
    }

    public final double getCreditLimitPerOrder() {
        return creditLimitPerOrder;
    }

    /**
     * The credit as money, for example "R$ 15,00".
     */
    public final String showCredit() {
        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(credit);
    }
}
