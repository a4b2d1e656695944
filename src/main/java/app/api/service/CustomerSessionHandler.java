package app.api.service;

import com.caltanor.core.model.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v3 /customers/me, read by CurrentCustomerParser: the signed-in customer. The callback gets
 * (customer, null), or (null, message) on failure.
 */
public final class CustomerSessionHandler extends ModelReply<Customer> {
    public CustomerSessionHandler(Function2<? super Customer, ? super String, Unit> callback) {
        super(callback, null);
    }
}
