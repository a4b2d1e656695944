package com.caltanor.core.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The discount manager's answer for the current cart: the discounts applied and their total.
 */
@Keep
public final class DiscountManager {
    private Double total;
    private List<Discount> discounts;

    public final Double getTotal() {
        return total;
    }

    public final List<Discount> getDiscounts() {
        return discounts;
    }
}
