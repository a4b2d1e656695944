package app.syvenix.api;

import app.api.service.ScheduleUpdateHandler;

import orderlist.ScheduleUpdateListener;

/**
 * POST v2 /orders/{o}/update_delivery_schedule_time: the answer goes to ScheduleUpdateHandler
 * of app.api.service, which reads it for MarketApiService.
 */
public final class UpdateScheduleCallback extends ForwardingReply {
    public UpdateScheduleCallback(ScheduleUpdateListener listener) {
        super(new ScheduleUpdateHandler(listener));
    }
}
