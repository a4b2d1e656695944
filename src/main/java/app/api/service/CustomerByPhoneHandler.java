package app.api.service;

import com.caltanor.core.model.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /customers/by_phone: the customer of the brand with that phone number (404 when none).
 * The callback gets (customer, null), or (null, message) on failure.
 */
public final class CustomerByPhoneHandler extends ModelReply<Customer> {
    public CustomerByPhoneHandler(Function2<? super Customer, ? super String, Unit> callback) {
        super(callback, Customer.class);
    }
}
