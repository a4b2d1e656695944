package com.caltanor.core.products.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A step of a product's promotion: the amount to buy and, for items sold by weight, the weight
 * it stands for.
 */
@Keep
public final class PromotionTableRow implements Serializable {
    private int amount;
    private Double weight;

    public final int getAmount() {
        return amount;
    }

    public final Double getWeight() {
        return weight;
    }
}
