package app.syvenix.api;

import app.api.service.CaptureStatusHandler;

import com.caltanor.core.api.responses.CaptureUpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /orders/{o}/customer_extra_value_requests, read by CaptureUpMapper: the answer goes to
 * CaptureStatusHandler of app.api.service, which reads it for MarketApiService.
 */
public final class CaptureUpCallback extends ForwardingReply {
    public CaptureUpCallback(Function2<? super CaptureUpResponse, ? super String, Unit> callback) {
        super(new CaptureStatusHandler(callback));
    }
}
