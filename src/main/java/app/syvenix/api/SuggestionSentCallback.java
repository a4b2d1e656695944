package app.syvenix.api;

import app.api.service.SuggestionAckHandler;

/**
 * POST v2 /product_suggestions: the answer goes to SuggestionAckHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class SuggestionSentCallback extends ForwardingReply {
    public SuggestionSentCallback(ResultCallback callback) {
        super(new SuggestionAckHandler(callback));
    }
}
