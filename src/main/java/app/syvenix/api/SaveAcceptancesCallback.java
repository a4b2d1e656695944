package app.syvenix.api;

import app.api.service.BrandAcceptanceCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PUT v2 /brands/{b}/brand_notification_acceptances/save, read by SaveAcceptancesMapper: the
 * answer goes to BrandAcceptanceCallback of app.api.service, which reads it for
 * MarketApiService.
 */
public final class SaveAcceptancesCallback extends ForwardingReply {
    public SaveAcceptancesCallback(Function1<? super String, Unit> callback) {
        super(new BrandAcceptanceCallback(callback));
    }
}
