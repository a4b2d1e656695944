package com.caltanor.core.orderfinish.activities;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer of the payment screen's LiveData: hands each new value to the given handler.
 */
public final class LandeTiaObserver implements Observer {
    public final Function1 handler;

    public LandeTiaObserver(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object value) {
        this.handler.invoke(value);
    }
}
