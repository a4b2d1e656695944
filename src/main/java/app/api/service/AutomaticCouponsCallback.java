package app.api.service;

import com.caltanor.core.coupons.model.Coupon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /discount_coupons/automatic: the coupons applied without a code for this customer and
 * market. The callback gets (list, null), or (null, message) on failure.
 */
public final class AutomaticCouponsCallback extends ListReply<Coupon> {
    public AutomaticCouponsCallback(Function2<? super List<Coupon>, ? super String, Unit> callback) {
        super(callback, Coupon.class);
    }
}
