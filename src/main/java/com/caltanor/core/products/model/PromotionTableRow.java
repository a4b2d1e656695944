package com.caltanor.core.products.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A step of a product's promotion: the amount to buy, for items sold by weight the weight it
 * stands for, and the price the step gives (for a take-more promotion, the offered item's).
 */
@Keep
public final class PromotionTableRow implements Serializable {
    private int amount;
    private Double weight;
    private Double price;

    public final int getAmount() {
        return amount;
    }

    public final Double getWeight() {
        return weight;
    }

    public final Double getPrice() {
        return price;
    }
}
