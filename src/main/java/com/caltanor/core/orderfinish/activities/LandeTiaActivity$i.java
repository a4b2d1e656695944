/*
 * Zero-argument supplier that asks its activity for the default view model factory each time it is
 * invoked, so the factory is read lazily rather than when the supplier is built.
 */
package com.caltanor.core.orderfinish.activities;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer of the payment screen's view model: the activity's default factory.
 */
public final class LandeTiaActivity$i extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final LandeTiaActivity activity;

    public LandeTiaActivity$i(LandeTiaActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
