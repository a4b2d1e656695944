package app.syvenix.api;

import app.api.service.AppInfosHandler;
import app.listeners2.PrivacyPolicyHandler;

/**
 * GET v2 /app_infos: the answer goes to AppInfosHandler of app.api.service, which reads it for
 * MarketApiService.
 */
public final class AppInfosCallback extends ForwardingReply {
    public AppInfosCallback(PrivacyPolicyHandler handler) {
        super(new AppInfosHandler(handler));
    }
}
