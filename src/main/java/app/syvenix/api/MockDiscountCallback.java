package app.syvenix.api;

import app.api.service.CouponsCallback;

import com.caltanor.core.coupons.model.Coupon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Answers with the coupons for the customer's CPF from the bundled mock discount.json, read by
 * CouponsCallback of app.api.service.
 */
public final class MockDiscountCallback extends MockReply {
    public MockDiscountCallback(Function2<? super List<Coupon>, ? super String, Unit> callback) {
        super(new CouponsCallback(callback));
    }
}
