package com.caltanor.core.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once an option of a product's required choice was stored (Cart.showPreferenceDialog): the
 * V2 cart rows are drawn again, so the row shows the choice.
 */
public final class PreferenceSavedCallback extends Lambda<Unit> implements Function0<Unit> {
    public final CartActivityV2 activity;

    public PreferenceSavedCallback(CartActivityV2 activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        this.activity.refreshCart();
        return Unit.INSTANCE;
    }
}
