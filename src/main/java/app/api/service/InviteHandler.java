package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * POST v2 /caltanor_market_lists/invite: the phone number was added to the list. The callback gets
 * null, or the server's message when the call failed.
 */
public final class InviteHandler extends MessageReply {
    public InviteHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
