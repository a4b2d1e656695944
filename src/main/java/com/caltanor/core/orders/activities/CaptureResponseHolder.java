package com.caltanor.core.orders.activities;

import android.view.View;

import com.caltanor.core.api.responses.CaptureUpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once the customer's refusal of the capture-up request was sent: the request now reads
 * "denied", and the order screen closes its panel.
 */
public final class CaptureResponseHolder extends Lambda implements Function0 {
    public final CaptureUpResponse response;
    public final OrderDetailActivity screen;

    public CaptureResponseHolder(CaptureUpResponse response, OrderDetailActivity screen) {
        super(0);
        this.response = response;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        response.setStatus("denied");
        screen.binding.captureUpContainer.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
