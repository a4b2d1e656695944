package app.syvenix.api;

import app.api.service.FriendCreditHandler;

import checkout.FriendCreditListener;

/**
 * GET v2 /friend_campaigns/credit: the answer goes to FriendCreditHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class DisplayMode extends ForwardingReply {
    public DisplayMode(FriendCreditListener listener) {
        super(new FriendCreditHandler(listener));
    }
}
