package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * POST v2 /product_suggestions: the product suggestion was received. The callback gets null, or the server's message when the call failed.
 */
public final class SuggestionAckHandler extends MessageReply {
    public SuggestionAckHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
