package app.syvenix.api;

import app.api.service.RatingHandler;

import ui.RatingListener;

/**
 * POST v2 /markets/{m}/ratings: the answer goes to RatingHandler of app.api.service, which
 * reads it for MarketApiService.
 */
public final class RatingCallback extends ForwardingReply {
    public RatingCallback(RatingListener listener) {
        super(new RatingHandler(listener));
    }
}
