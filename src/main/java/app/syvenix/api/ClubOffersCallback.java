package app.syvenix.api;

import app.api.service.ClubOffersHandler;

import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/items/club_offers: the answer goes to ClubOffersHandler of
 * app.api.service, which reads it for MarketApiService.
 */
public final class ClubOffersCallback extends ForwardingReply {
    public ClubOffersCallback(Function2 callback) {
        super(new ClubOffersHandler(callback));
    }
}
