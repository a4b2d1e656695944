package app.api.service;

import com.caltanor.core.model.Customer;
import com.google.gson.Gson;

import http.ResponseParser;

/**
 * The customer that POST v3 /customers created.
 */
public final class CreatedCustomerParser implements ResponseParser<Customer> {
    private final Gson gson;

    public CreatedCustomerParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Customer deserialize(String content) {
        return gson.fromJson(content, Customer.class);
    }
}
