package app.api.service;

import com.caltanor.core.api.responses.CaptureUpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /orders/{o}/customer_extra_value_requests, read by CaptureStatusParser: the order's
 * latest extra-value request (404 when there is none). The callback gets (captureUpResponse,
 * null), or (null, message) on failure.
 */
public final class CaptureStatusHandler extends ModelReply<CaptureUpResponse> {
    public CaptureStatusHandler(Function2<? super CaptureUpResponse, ? super String, Unit> callback) {
        super(callback, null);
    }
}
