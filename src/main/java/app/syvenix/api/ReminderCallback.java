package app.syvenix.api;

import app.api.service.ReminderHandler;

import marketlist.ReminderListener;

/**
 * GET v2 /caltanor_market_lists/{id}/get_reminder: the answer goes to ReminderHandler of
 * app.api.service, which reads it for MarketApiService.
 */
public final class ReminderCallback extends ForwardingReply {
    public ReminderCallback(ReminderListener listener) {
        super(new ReminderHandler(listener));
    }
}
