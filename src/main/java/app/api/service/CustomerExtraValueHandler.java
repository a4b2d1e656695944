package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PATCH v2 /orders/{o}/customer_extra_value_requests/{r}: the customer's answer (accepted or
 * denied) was saved. The callback gets null, or the server's message when the call failed.
 */
public final class CustomerExtraValueHandler extends MessageReply {
    public CustomerExtraValueHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
