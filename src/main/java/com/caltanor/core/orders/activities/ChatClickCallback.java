/*
 * Turns a tapped order into an Intent for ChatActivity carrying the order's market id, id and
 * number, then starts it from the orders screen; OrdersActivity builds a new instance each time it
 * fills the list.
 */
package com.caltanor.core.orders.activities;

import android.content.Intent;

import com.caltanor.core.chat.activities.ChatActivity;
import com.caltanor.core.orders.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The chat button of an order row: opens the chat with the store about that order.
 */
public final class ChatClickCallback extends Lambda<Unit> implements Function1<Order, Unit> {
    public final OrdersActivity activity;

    public ChatClickCallback(OrdersActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Order order) {
        Intent intent = new Intent(activity, ChatActivity.class);
        // String.valueOf turns the market id into text, so the chat screen reads market_id back as
        // a String.
        intent.putExtra("market_id", String.valueOf(order.getMarketId()));
        intent.putExtra("order_id", order.getId());
        intent.putExtra("order_number", order.getNumber());
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
