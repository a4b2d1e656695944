package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * POST v3 /orders/{o}/notify_that_customer_arrived_at_market: the store was told the customer
 * arrived. The callback gets null, or the server's message when the call failed.
 */
public final class ArrivalNotificationHandler extends MessageReply {
    public ArrivalNotificationHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
