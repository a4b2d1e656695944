package app.syvenix.api;

import app.api.service.CartTotalsHandler;

/**
 * PUT v2 /brand_customers (notification central warning seen), read by WarningSeenMapper: the
 * answer goes to CartTotalsHandler of app.api.service, which reads it for MarketApiService.
 */
public final class WarningSeenCallback extends ForwardingReply {
    public WarningSeenCallback(ResultCallback callback) {
        super(new CartTotalsHandler(callback));
    }
}
