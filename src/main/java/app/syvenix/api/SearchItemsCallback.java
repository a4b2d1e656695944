package app.syvenix.api;

import app.api.service.SearchResultsHandler;

import marketlist.SearchListener;

/**
 * GET v2 /markets/{m}/items/search: the answer goes to SearchResultsHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class SearchItemsCallback extends ForwardingReply {
    public SearchItemsCallback(SearchListener listener) {
        super(new SearchResultsHandler(listener));
    }
}
