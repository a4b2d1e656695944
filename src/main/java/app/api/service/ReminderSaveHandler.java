package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * POST v2 /caltanor_market_lists/{id}/market_list_reminders/save: the list's reminder was saved. The callback gets null, or the server's message when the call failed.
 */
public final class ReminderSaveHandler extends MessageReply {
    public ReminderSaveHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
