package app.api.service;

import com.caltanor.core.coupons.model.Coupon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /discount_coupons: the coupons of the market for the customer's CPF. The callback gets
 * (list, null), or (null, message) on failure.
 */
public final class CouponsCallback extends ListReply<Coupon> {
    public CouponsCallback(Function2<? super List<Coupon>, ? super String, Unit> callback) {
        super(callback, Coupon.class);
    }
}
