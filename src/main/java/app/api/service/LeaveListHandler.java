package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * POST v2 /caltanor_market_lists/leave: the customer left the shared list. The callback gets null,
 * or the server's message when the call failed.
 */
public final class LeaveListHandler extends MessageReply {
    public LeaveListHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
