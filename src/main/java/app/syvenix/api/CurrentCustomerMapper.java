package app.syvenix.api;

import com.caltanor.core.model.Customer;
import com.google.gson.Gson;

/**
 * GET v3 /customers/me: the signed-in customer.
 */
public final class CurrentCustomerMapper extends GsonMapper<Customer> {
    public CurrentCustomerMapper(Gson gson) {
        super(gson, Customer.class);
    }
}
