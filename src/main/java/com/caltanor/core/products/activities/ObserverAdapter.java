package com.caltanor.core.products.activities;

import kotlin.jvm.functions.Function1;

/** The V2 screen's name for LambdaObserver. */
public final class ObserverAdapter extends LambdaObserver {
    public ObserverAdapter(Function1 function) {
        super(function);
    }
}
