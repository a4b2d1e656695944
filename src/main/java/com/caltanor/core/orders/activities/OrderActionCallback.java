package com.caltanor.core.orders.activities;

import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.CoreApplication;

import app.ui.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the outcome of refusing a capture-up request (null, or the server's message): runs
 * onAnswered when it went through, shows the message otherwise.
 */
public final class OrderActionCallback extends Lambda implements Function1 {
    public final CaptureResponseHolder onAnswered;

    public OrderActionCallback(CaptureResponseHolder onAnswered) {
        super(1);
        this.onAnswered = onAnswered;
    }

    @Override
    public final Object invoke(Object obj) {
        String error = (String) obj;
        if (error == null) {
            onAnswered.invoke();
            return Unit.INSTANCE;
        }
        Log.d("A", error);
        Toast previousToast = ViewBindings.currentToast;
        if (previousToast != null) {
            previousToast.cancel();
        }
        Toast toast = Toast.makeText(CoreApplication.getContext(), error, Toast.LENGTH_LONG);
        ViewBindings.currentToast = toast;
        toast.show();
        return Unit.INSTANCE;
    }
}
