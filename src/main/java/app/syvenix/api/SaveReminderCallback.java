package app.syvenix.api;

import app.api.service.ReminderSaveHandler;

/**
 * POST v2 /caltanor_market_lists/{id}/market_list_reminders/save: the answer goes to
 * ReminderSaveHandler of app.api.service, which reads it for MarketApiService.
 */
public final class SaveReminderCallback extends ForwardingReply {
    public SaveReminderCallback(ResultCallback callback) {
        super(new ReminderSaveHandler(callback));
    }
}
