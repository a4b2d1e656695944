package app.syvenix.api;

import app.api.service.InviteHandler;

import marketlist.InviteListener;

/**
 * POST v2 /caltanor_market_lists/invite: the answer goes to InviteHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class InviteToListCallback extends ForwardingReply {
    public InviteToListCallback(InviteListener listener) {
        super(new InviteHandler(listener));
    }
}
