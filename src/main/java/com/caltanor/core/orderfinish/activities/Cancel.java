/*
 * Zero-argument Kotlin callback that holds the payment activity; invoking it finishes that
 * activity and returns Unit.
 */
package com.caltanor.core.orderfinish.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Voltar" of the card-payment error dialog: leaves the payment screen.
 */
public final class Cancel extends Lambda<Unit> implements Function0<Unit> {
    public final LandeTiaActivity activity;

    public Cancel(LandeTiaActivity activity) {
        // Arity 0 matches Function0, and the Lambda base reports it.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
