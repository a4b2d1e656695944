package com.caltanor.core.products.activities;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin function observe live data: each new value is handed to it.
 */
public class LambdaObserver implements Observer<Object> {
    public final Function1 function;

    public LambdaObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
