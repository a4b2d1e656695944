package com.caltanor.core.orderfinish.activities;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Store producer of the payment screen's view model: the activity's own store.
 */
public final class LandeTiaActivity$j extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final LandeTiaActivity activity;

    public LandeTiaActivity$j(LandeTiaActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
