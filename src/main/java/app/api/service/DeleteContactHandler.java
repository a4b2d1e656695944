package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * DELETE v2 /caltanor_market_lists/{id}: the list was deleted (owner) or left (shared member). The
 * callback gets null, or the server's message when the call failed.
 */
public final class DeleteContactHandler extends MessageReply {
    public DeleteContactHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
