package app.syvenix.api;

import app.api.service.DeliveryTimesHandler;

import ui.AvailableTimesListener;

/**
 * GET v2 /markets/{m}/next_available_times: the answer goes to DeliveryTimesHandler of
 * app.api.service, which reads it for MarketApiService.
 */
public final class NextAvailableTimesCallback extends ForwardingReply {
    public NextAvailableTimesCallback(AvailableTimesListener listener) {
        super(new DeliveryTimesHandler(listener));
    }
}
