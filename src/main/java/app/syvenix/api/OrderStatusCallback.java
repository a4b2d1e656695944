package app.syvenix.api;

import app.api.service.AntifraudCallback;

import com.caltanor.core.enums.AntifraudStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * GET v2 /orders/{o}/status: the answer goes to AntifraudCallback of app.api.service, which
 * reads it for MarketApiService.
 */
public final class OrderStatusCallback extends ForwardingReply {
    public OrderStatusCallback(Function3<? super AntifraudStatus, ? super String, ? super String, Unit> callback) {
        super(new AntifraudCallback(callback));
    }
}
