package com.caltanor.core.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once an option of a product's required choice was stored (Cart.showPreferenceDialog, opened
 * by tapping the row's title): the rows and the fee line are drawn again, so the row shows the choice.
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
