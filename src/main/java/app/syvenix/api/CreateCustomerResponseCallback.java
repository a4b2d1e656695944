package app.syvenix.api;

import app.api.service.CreateCustomerHandler;

import customer.dialog.CreateCustomerCallback;

/**
 * POST v2 /customers, read by CreateCustomerMapper: the answer goes to CreateCustomerHandler of
 * app.api.service, which reads it for MarketApiService.
 */
public final class CreateCustomerResponseCallback extends ForwardingReply {
    public CreateCustomerResponseCallback(CreateCustomerCallback callback) {
        super(new CreateCustomerHandler(callback));
    }
}
