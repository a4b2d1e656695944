/*
 * Turns the body text of the single-order answer into one Order through the Gson given to the
 * constructor.
 */
package app.api.service;

import com.google.gson.Gson;
import com.caltanor.core.orders.model.Order;

import http.ResponseParser;

/**
 * The order of GET v3 /orders/{o}.
 */
public final class OrderParser implements ResponseParser<Order> {
    private final Gson gson;

    public OrderParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Order deserialize(String content) {
        // Gson maps the JSON object's keys onto Order's fields.
        return gson.fromJson(content, Order.class);
    }
}
