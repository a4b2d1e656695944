package com.caltanor.core.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once a product was taken out of the cart: the rows, the empty-cart view and the fee line
 * are drawn again.
 */
public final class CartRemoveCallback extends Lambda<Unit> implements Function0<Unit> {
    public final CartActivity activity;

    public CartRemoveCallback(CartActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        this.activity.refreshCart();
        this.activity.updateTaxText();
        return Unit.INSTANCE;
    }
}
