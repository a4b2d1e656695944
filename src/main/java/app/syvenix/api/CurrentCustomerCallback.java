package app.syvenix.api;

import app.api.service.CustomerSessionHandler;

import customer.dialog.CustomerResultHandler;

/**
 * GET v3 /customers/me, read by CurrentCustomerMapper: the answer goes to
 * CustomerSessionHandler of app.api.service, which reads it for MarketApiService.
 */
public final class CurrentCustomerCallback extends ForwardingReply {
    public CurrentCustomerCallback(CustomerResultHandler handler) {
        super(new CustomerSessionHandler(handler));
    }
}
