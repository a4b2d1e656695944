package app.syvenix.api;

import com.caltanor.core.coupons.model.Coupon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /discount_coupons/automatic: the answer goes to AutomaticCouponsCallback of
 * app.api.service, which reads it for MarketApiService.
 */
public final class AutomaticCouponsCallback extends ForwardingReply {
    public AutomaticCouponsCallback(Function2<? super List<Coupon>, ? super String, Unit> callback) {
        super(new app.api.service.AutomaticCouponsCallback(callback));
    }
}
