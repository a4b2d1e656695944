package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * DELETE v2 /cards/{id}: the saved card was removed. The callback gets null, or the server's
 * message when the call failed.
 */
public final class CardDeleteHandler extends MessageReply {
    public CardDeleteHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
