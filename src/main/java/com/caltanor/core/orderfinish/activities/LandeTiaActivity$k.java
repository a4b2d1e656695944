package com.caltanor.core.orderfinish.activities;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extras producer of the payment screen's view model: the activity's default creation extras.
 */
public final class LandeTiaActivity$k extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final LandeTiaActivity activity;

    public LandeTiaActivity$k(LandeTiaActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
