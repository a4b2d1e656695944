package app.syvenix.api;

import app.api.service.CancelOrderHandler;

import cancel.CancelOrderListener;

/**
 * POST v2 /orders/{o}/cancel: the answer goes to CancelOrderHandler of app.api.service, which
 * reads it for MarketApiService.
 */
public final class CancelOrderCallback extends ForwardingReply {
    public CancelOrderCallback(CancelOrderListener listener) {
        super(new CancelOrderHandler(listener));
    }
}
