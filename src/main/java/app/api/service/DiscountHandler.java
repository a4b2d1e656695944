package app.api.service;

import com.caltanor.core.model.DiscountManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * POST v3 /discount_manager/discounts: the discounts the order gets and their total. The callback
 * gets (discountManager, null), or (null, message) on failure.
 */
public final class DiscountHandler extends ModelReply<DiscountManager> {
    public DiscountHandler(Function2<? super DiscountManager, ? super String, Unit> callback) {
        super(callback, DiscountManager.class);
    }
}
