package com.caltanor.core.orders.activities;

import com.caltanor.core.api.responses.CaptureUpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once the customer's refusal of the capture-up request was sent: the request now reads
 * "denied".
 */
public final class CaptureResponseHolder extends Lambda implements Function0 {
    public final CaptureUpResponse response;

    public CaptureResponseHolder(CaptureUpResponse response) {
        super(0);
        this.response = response;
    }

    @Override
    public final Object invoke() {
        response.setStatus("denied");
        return Unit.INSTANCE;
    }
}
