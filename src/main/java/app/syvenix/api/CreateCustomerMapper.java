package app.syvenix.api;

import com.caltanor.core.model.Customer;
import com.google.gson.Gson;

/**
 * POST v2 /customers: the customer created.
 */
public final class CreateCustomerMapper extends GsonMapper<Customer> {
    public CreateCustomerMapper(Gson gson) {
        super(gson, Customer.class);
    }
}
