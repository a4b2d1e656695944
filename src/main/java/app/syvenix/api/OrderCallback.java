package app.syvenix.api;

import app.api.service.OrderHandler;
import app.api.service.OrderParser;

import catalog.OrderListener;

import com.google.gson.Gson;

/**
 * GET v2 /orders/{o}, sent for its text: OrderParser reads it, then OrderHandler of
 * app.api.service gives the model to the callback.
 */
public final class OrderCallback extends ForwardingReply {
    public OrderCallback(OrderListener listener) {
        super(new OrderHandler(listener), new OrderParser(new Gson()));
    }
}
