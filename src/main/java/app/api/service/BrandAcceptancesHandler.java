package app.api.service;

import com.caltanor.core.api.responses.BrandAcceptancesResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /brands/{b}/brand_notification_acceptances, read by BrandAcceptancesParser: the channels
 * the customer accepts. The callback gets (brandAcceptancesResponse, null), or (null, message) on
 * failure.
 */
public final class BrandAcceptancesHandler extends ModelReply<BrandAcceptancesResponse> {
    public BrandAcceptancesHandler(Function2<? super BrandAcceptancesResponse, ? super String, Unit> callback) {
        super(callback, null);
    }
}
