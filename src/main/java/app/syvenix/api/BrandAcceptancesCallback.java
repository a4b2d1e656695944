package app.syvenix.api;

import app.api.service.BrandAcceptancesHandler;

import brand.AcceptancesListener;

/**
 * GET v2 /brands/{b}/brand_notification_acceptances, read by BrandAcceptancesMapper: the answer
 * goes to BrandAcceptancesHandler of app.api.service, which reads it for MarketApiService.
 */
public final class BrandAcceptancesCallback extends ForwardingReply {
    public BrandAcceptancesCallback(AcceptancesListener listener) {
        super(new BrandAcceptancesHandler(listener));
    }
}
