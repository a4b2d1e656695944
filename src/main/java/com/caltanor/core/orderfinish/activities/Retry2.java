package com.caltanor.core.orderfinish.activities;

import com.caltanor.core.singletons.CurrentOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Tentar novamente" of the card-payment error dialog: sends the card authorization again for the
 * same order, with the payment type chosen on this screen copied into the order first, as
 * finishOrder does before any authorization (another payment screen opened meanwhile clears it).
 */
public final class Retry2 extends Lambda<Unit> implements Function0<Unit> {
    public final LandeTiaActivity activity;

    public Retry2(LandeTiaActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        CurrentOrder.Companion.getInstance().setPaymentType(this.activity.getViewModel().getSelectedPaymentType());
        this.activity.payOnline();
        return Unit.INSTANCE;
    }
}
