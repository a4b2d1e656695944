package com.caltanor.core.products.activities;

import androidx.activity.ComponentActivity;

/** The V2 screen's name for ViewModelStoreProducer. */
public final class ViewModelStoreOwnerLambda extends ViewModelStoreProducer {
    public ViewModelStoreOwnerLambda(ComponentActivity activity) {
        super(activity);
    }
}
