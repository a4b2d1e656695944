package com.caltanor.core.products.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Gives the screen's view model store to its ViewModelLazy, so the view model lives as long as the
 * screen and its fragments find the same one.
 */
public class ViewModelStoreProducer implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProducer(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
