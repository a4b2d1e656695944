package app.syvenix.api;

import app.api.service.AppNoticesHandler;
import app.crm.callbacks.AppNoticeDialogCallback;

/**
 * GET v2 /app_notices, read by AppNoticesMapper: the answer goes to AppNoticesHandler of
 * app.api.service, which reads it for MarketApiService.
 */
public final class AppNoticesCallback extends ForwardingReply {
    public AppNoticesCallback(AppNoticeDialogCallback callback) {
        super(new AppNoticesHandler(callback));
    }
}
