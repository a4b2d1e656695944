package app.syvenix.api;

import app.api.service.DiscountHandler;

/**
 * POST v2 /discount_manager/discounts: the answer goes to DiscountHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class DiscountsCallback extends ForwardingReply {
    public DiscountsCallback(DiscountResultListener listener) {
        super(new DiscountHandler(listener));
    }
}
