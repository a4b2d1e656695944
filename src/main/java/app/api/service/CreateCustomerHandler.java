package app.api.service;

import com.caltanor.core.model.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * POST v3 /customers, read by CreatedCustomerParser: the customer created becomes the current one
 * (as after an update), then the callback gets (customer, null), or (null, message) on failure.
 */
public final class CreateCustomerHandler extends ModelReply<Customer> {
    public CreateCustomerHandler(Function2<? super Customer, ? super String, Unit> callback) {
        super((Customer customer, String error) -> {
            if (customer != null) {
                customer.createOrUpdateStorage();
            }
            return callback.invoke(customer, error);
        }, null);
    }
}
