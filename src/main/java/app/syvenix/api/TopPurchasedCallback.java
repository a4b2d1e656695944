package app.syvenix.api;

import app.api.service.OrderRatingHandler;

import common.TopItemsListener;

/**
 * GET v2 /markets/{m}/items/top_most_purchased_items: the answer goes to OrderRatingHandler of
 * app.api.service, which reads it for MarketApiService.
 */
public final class TopPurchasedCallback extends ForwardingReply {
    public TopPurchasedCallback(TopItemsListener listener) {
        super(new OrderRatingHandler(listener));
    }
}
