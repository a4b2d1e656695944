package com.caltanor.core.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once "+" on a V2 cart row has put one more unit in the cart: the rows and the fee line are
 * drawn again.
 */
public final class ProductAddedCallback extends Lambda<Unit> implements Function0<Unit> {
    public final CartActivityV2 activity;

    public ProductAddedCallback(CartActivityV2 activity) {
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
