/*
 * Adapts a ComponentActivity to Function0 so a ViewModelLazy can get the activity's default
 * ViewModelProvider.Factory. The factory is fetched on each invoke, and invoke is final, so the
 * V2-named subclass behaves identically.
 */
package com.caltanor.core.products.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Gives the screen's default view model factory to its ViewModelLazy.
 */
public class ViewModelFactoryProducer implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ViewModelFactoryProducer(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
