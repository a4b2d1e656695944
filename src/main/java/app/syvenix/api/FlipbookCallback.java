package app.syvenix.api;

import app.api.service.FlipbookOpenHandler;

import flipbook.FlipbookListener;

/**
 * GET v2 /markets/{m}/flipbooks/{id}: the answer goes to FlipbookOpenHandler of
 * app.api.service, which reads it for MarketApiService.
 */
public final class FlipbookCallback extends ForwardingReply {
    public FlipbookCallback(FlipbookListener listener) {
        super(new FlipbookOpenHandler(listener));
    }
}
