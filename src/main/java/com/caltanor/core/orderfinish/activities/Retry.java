package com.caltanor.core.orderfinish.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Tentar novamente" of the card-payment error dialog: sends the card authorization again for the
 * same order.
 */
public final class Retry extends Lambda<Unit> implements Function0<Unit> {
    public final LandeTiaActivity activity;

    public Retry(LandeTiaActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        this.activity.payOnline();
        return Unit.INSTANCE;
    }
}
