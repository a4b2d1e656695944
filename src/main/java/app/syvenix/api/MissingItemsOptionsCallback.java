package app.syvenix.api;

import app.api.service.MissingItemsOptionsHandler;

import marketlist.MissingItemsListener;

/**
 * GET v2 /markets/{m}/missing_items_options: the answer goes to MissingItemsOptionsHandler of
 * app.api.service, which reads it for MarketApiService.
 */
public final class MissingItemsOptionsCallback extends ForwardingReply {
    public MissingItemsOptionsCallback(MissingItemsListener listener) {
        super(new MissingItemsOptionsHandler(listener));
    }
}
