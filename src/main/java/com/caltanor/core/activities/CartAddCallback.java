package com.caltanor.core.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once "+" on a cart row has put one more unit in the cart: the rows and the fee line are
 * drawn again.
 */
public final class CartAddCallback extends Lambda<Unit> implements Function0<Unit> {
    public final CartActivity activity;

    public CartAddCallback(CartActivity activity) {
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
