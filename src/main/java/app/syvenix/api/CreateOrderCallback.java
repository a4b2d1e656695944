package app.syvenix.api;

import app.api.service.OrderCreatedHandler;

import checkout.CreateOrderListener;

/**
 * POST v2 /markets/{m}/orders/create: the answer goes to OrderCreatedHandler of
 * app.api.service, which reads it for MarketApiService.
 */
public final class CreateOrderCallback extends ForwardingReply {
    public CreateOrderCallback(CreateOrderListener listener) {
        super(new OrderCreatedHandler(listener));
    }
}
