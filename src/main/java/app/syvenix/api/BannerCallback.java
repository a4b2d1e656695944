package app.syvenix.api;

import app.api.service.BannerHandler;

import ui.BannerListener;

/**
 * GET v2 /markets/{m}/banners/{id}: the answer goes to BannerHandler of app.api.service, which
 * reads it for MarketApiService.
 */
public final class BannerCallback extends ForwardingReply {
    public BannerCallback(BannerListener listener) {
        super(new BannerHandler(listener));
    }
}
