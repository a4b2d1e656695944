/*
 * Maps the JSON body of the signed-in customer's answer straight onto a Customer with the injected
 * Gson, with no other handling.
 */
package app.api.service;

import com.caltanor.core.model.Customer;
import com.google.gson.Gson;

import http.ResponseParser;

/**
 * The signed-in customer of GET v3 /customers/me.
 */
public final class CurrentCustomerParser implements ResponseParser<Customer> {
    private final Gson gson;

    public CurrentCustomerParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Customer deserialize(String content) {
        return gson.fromJson(content, Customer.class);
    }
}
