package app.syvenix.api;

import app.api.service.NoticeHandler;
import app.crm2.NoticeDialogHandler;

/**
 * GET v2 /app_notices/active: the answer goes to NoticeHandler of app.api.service, which reads
 * it for MarketApiService.
 */
public final class ActiveNoticesCallback extends ForwardingReply {
    public ActiveNoticesCallback(NoticeDialogHandler handler) {
        super(new NoticeHandler(handler));
    }
}
