package app.syvenix.api;

import app.api.service.CustomerExtraValueHandler;

import kotlin.jvm.functions.Function1;

/**
 * PATCH v2 /orders/{o}/customer_extra_value_requests/{r}: the answer goes to
 * CustomerExtraValueHandler of app.api.service, which reads it for MarketApiService.
 */
public final class ExtraValueRequestCallback extends ForwardingReply {
    public ExtraValueRequestCallback(Function1 callback) {
        super(new CustomerExtraValueHandler(callback));
    }
}
