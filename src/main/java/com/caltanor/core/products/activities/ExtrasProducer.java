/*
 * Adapts a ComponentActivity to Kotlin's Function0 so a ViewModelLazy can get the activity's
 * default CreationExtras; the extras are read on each invoke, not captured when this object is
 * built.
 */
package com.caltanor.core.products.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * Gives the screen's default creation extras to its ViewModelLazy.
 */
public class ExtrasProducer implements Function0<CreationExtras> {
    public final ComponentActivity activity;

    public ExtrasProducer(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
