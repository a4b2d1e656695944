package com.caltanor.core.products.activities;

import androidx.activity.ComponentActivity;

/** The V2 screen's name for ExtrasProducer. */
public final class CreationExtrasLambda extends ExtrasProducer {
    public CreationExtrasLambda(ComponentActivity activity) {
        super(activity);
    }
}
