package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PATCH v2 /caltanor_market_lists/{id}: renames the list. The callback gets null, or the server's message when the call failed.
 */
public final class MarketListUpdateHandler extends MessageReply {
    public MarketListUpdateHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
