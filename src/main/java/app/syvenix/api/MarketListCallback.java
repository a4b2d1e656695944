package app.syvenix.api;

import app.api.service.CartHandler;

/**
 * GET v2 /caltanor_market_lists/{id}: the answer goes to CartHandler of app.api.service, which
 * reads it for MarketApiService.
 */
public final class MarketListCallback extends ForwardingReply {
    public MarketListCallback(ListResultListener listener) {
        super(new CartHandler(listener));
    }
}
