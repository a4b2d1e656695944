package app.syvenix.api;

import app.api.service.MarketListUpdateHandler;

import marketlist.UpdateListListener;

/**
 * PATCH v2 /caltanor_market_lists/{id}: the answer goes to MarketListUpdateHandler of
 * app.api.service, which reads it for MarketApiService.
 */
public final class UpdateListCallback extends ForwardingReply {
    public UpdateListCallback(UpdateListListener listener) {
        super(new MarketListUpdateHandler(listener));
    }
}
