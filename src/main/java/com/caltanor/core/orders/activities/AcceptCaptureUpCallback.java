package com.caltanor.core.orders.activities;

import android.view.View;

import com.caltanor.core.api.responses.CaptureUpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once the customer's acceptance of the capture-up request was sent: the request now reads
 * "accepted", and the order screen closes its panel.
 */
public final class AcceptCaptureUpCallback extends Lambda implements Function0 {
    public final CaptureUpResponse response;
    public final OrderDetailActivity screen;

    public AcceptCaptureUpCallback(CaptureUpResponse response, OrderDetailActivity screen) {
        super(0);
        this.response = response;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        response.setStatus("accepted");
        screen.binding.captureUpContainer.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
