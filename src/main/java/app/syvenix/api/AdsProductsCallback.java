package app.syvenix.api;

import app.api.service.AdsProductsHandler;
import app.crm.MixFilterCallback;

/**
 * GET v2 /markets/{m}/items/ads_products: the answer goes to AdsProductsHandler of
 * app.api.service, which reads it for MarketApiService.
 */
public final class AdsProductsCallback extends ForwardingReply {
    public AdsProductsCallback(MixFilterCallback callback) {
        super(new AdsProductsHandler(callback));
    }
}
