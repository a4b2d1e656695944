/*
 * Starts OrderDetailActivity from the orders screen with the tapped Order in the Intent; a new
 * instance is built each time the list is filled.
 */
package com.caltanor.core.orders.activities;

import android.content.Intent;

import com.caltanor.core.orders.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An order row of the history tapped: opens that order's detail.
 */
public final class OrderClickCallback extends Lambda<Unit> implements Function1<Order, Unit> {
    public final OrdersActivity activity;

    public OrderClickCallback(OrdersActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Order order) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // The whole Order travels in the extras under order_description, so the detail screen must
        // read it back by that same key.
        intent.putExtra("order_description", order);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
