package app.api.service;

import com.caltanor.core.model.BrandCustomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * PUT v2 /brand_customers (notification central warning seen), read by CartTotalsParser: the
 * updated brand customer. The callback gets (brandCustomer, null), or (null, message) on failure.
 */
public final class CartTotalsHandler extends ModelReply<BrandCustomer> {
    public CartTotalsHandler(Function2<? super BrandCustomer, ? super String, Unit> callback) {
        super(callback, null);
    }
}
