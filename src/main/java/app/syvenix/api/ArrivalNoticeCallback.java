package app.syvenix.api;

import app.api.service.ArrivalNotificationHandler;

import ui.ArrivalListener;

/**
 * POST v2 /orders/{o}/notify_that_customer_arrived_at_market: the answer goes to
 * ArrivalNotificationHandler of app.api.service, which reads it for MarketApiService.
 */
public final class ArrivalNoticeCallback extends ForwardingReply {
    public ArrivalNoticeCallback(ArrivalListener listener) {
        super(new ArrivalNotificationHandler(listener));
    }
}
