package app.syvenix.api;

import app.api.service.SuggestionResultHandler;

/**
 * POST v2 /product_suggestions (player id from storage): the answer goes to
 * SuggestionResultHandler of app.api.service, which reads it for MarketApiService.
 */
public final class ProductSuggestionCallback extends ForwardingReply {
    public ProductSuggestionCallback(SuggestionResultListener listener) {
        super(new SuggestionResultHandler(listener));
    }
}
