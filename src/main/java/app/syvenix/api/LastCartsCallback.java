package app.syvenix.api;

import app.api.service.LastCartCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * POST v2 /brands/{b}/last_carts, read by LastCartsMapper: the answer goes to LastCartCallback
 * of app.api.service, which reads it for MarketApiService.
 */
public final class LastCartsCallback extends ForwardingReply {
    public LastCartsCallback(Function1<? super String, Unit> callback) {
        super(new LastCartCallback(callback));
    }
}
