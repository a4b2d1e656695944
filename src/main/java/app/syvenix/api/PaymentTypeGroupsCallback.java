package app.syvenix.api;

import app.api.service.DeliveryAddressHandler;

import checkout.PaymentGroupsListener;

/**
 * GET v2 /markets/{m}/payment_type_groups, read by PaymentTypeGroupsMapper: the answer goes to
 * DeliveryAddressHandler of app.api.service, which reads it for MarketApiService.
 */
public final class PaymentTypeGroupsCallback extends ForwardingReply {
    public PaymentTypeGroupsCallback(PaymentGroupsListener listener) {
        super(new DeliveryAddressHandler(listener));
    }
}
