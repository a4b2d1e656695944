/*
 * Turns the answer to a customer creation into a Customer, first saving any access and refresh
 * tokens it carries in the service locator's database.
 */
package app.api.service;

import com.caltanor.core.model.Customer;
import com.caltanor.core.Storage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import http.ResponseParser;

/**
 * The customer that POST v3 /customers created; the session tokens it answers with are stored as
 * AccessTokenHandler stores them.
 */
public final class CreatedCustomerParser implements ResponseParser<Customer> {
    private final Gson gson;

    public CreatedCustomerParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Customer deserialize(String content) {
        JsonObject body = JsonParser.parseString(content).getAsJsonObject();
        // Tokens are written only when access_token is present; the customer is parsed either way.
        if (body.has("access_token")) {
            Storage.serviceLocator.getDatabase().putString("CURRENT_ACCESS_TOKEN_V2", body.get("access_token").getAsString());
            Storage.serviceLocator.getDatabase().putString("REFRESH_ACCESS_TOKEN_V2", body.get("refresh_token").getAsString());
        }
        // Gson reads the customer from the same parsed object that held the tokens, so its fields
        // sit at the top level beside them.
        return gson.fromJson(body, Customer.class);
    }
}
