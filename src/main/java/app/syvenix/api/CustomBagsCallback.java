package app.syvenix.api;

import app.api.service.CustomBagsHandler;

import marketlist.CustomBagsListener;

/**
 * GET v2 /markets/{m}/custom_bags: the answer goes to CustomBagsHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class CustomBagsCallback extends ForwardingReply {
    public CustomBagsCallback(CustomBagsListener listener) {
        super(new CustomBagsHandler(listener));
    }
}
