package com.caltanor.core.orderfinish.activities;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * OK action of the order-error dialog: opens the screen chosen for the error code (the checkout
 * details for 405, the cart for 406). With no screen chosen the dialog just closes.
 */
public final class RedirectAction extends Lambda<Unit> implements Function0<Unit> {
    public final Intent intent;
    public final LandeTiaActivity activity;

    public RedirectAction(Intent intent, LandeTiaActivity activity) {
        super(0);
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        if (this.intent != null) {
            this.activity.startActivity(this.intent);
        }
        return Unit.INSTANCE;
    }
}
