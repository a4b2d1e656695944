package com.caltanor.core.products.activities;

import androidx.activity.ComponentActivity;

/** The V2 screen's name for ViewModelFactoryProducer. */
public final class ViewModelFactoryProvider extends ViewModelFactoryProducer {
    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(activity);
    }
}
