package app.syvenix.api;

import app.api.service.LeaveListHandler;

import marketlist.LeaveListListener;

/**
 * POST v2 /caltanor_market_lists/leave: the answer goes to LeaveListHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class LeaveListCallback extends ForwardingReply {
    public LeaveListCallback(LeaveListListener listener) {
        super(new LeaveListHandler(listener));
    }
}
