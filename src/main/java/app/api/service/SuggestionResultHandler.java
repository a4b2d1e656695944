package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * POST v2 /product_suggestions (player id from storage): the product suggestion was received. The callback gets null, or the server's message when the call failed.
 */
public final class SuggestionResultHandler extends MessageReply {
    public SuggestionResultHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
