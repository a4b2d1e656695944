package app.syvenix.api;

import app.api.service.CustomerByPhoneHandler;

import marketlist.PhoneLookupListener;

/**
 * GET v2 /customers/by_phone: the answer goes to CustomerByPhoneHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class CustomerByPhoneCallback extends ForwardingReply {
    public CustomerByPhoneCallback(PhoneLookupListener listener) {
        super(new CustomerByPhoneHandler(listener));
    }
}
