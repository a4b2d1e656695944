/*
 * Reads the body of the customer update answer into the Customer that UpdateCustomerCallback takes
 * as the result value and stores.
 */
package app.api.service;

import com.google.gson.Gson;
import com.caltanor.core.model.Customer;

import http.ResponseParser;

/**
 * The customer as saved by PUT v3 /customers.
 */
public final class UpdateCustomerParser implements ResponseParser<Customer> {
    private final Gson gson;

    public UpdateCustomerParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Customer deserialize(String content) {
        return gson.fromJson(content, Customer.class);
    }
}
