package app.syvenix.api;

import app.api.service.DataMailHandler;

import marketlist.DataMailListener;

/**
 * GET v2 /customers/{c}/send_data_mail: the answer goes to DataMailHandler of app.api.service,
 * which reads it for MarketApiService.
 */
public final class SendDataMailCallback extends ForwardingReply {
    public SendDataMailCallback(DataMailListener listener) {
        super(new DataMailHandler(listener));
    }
}
