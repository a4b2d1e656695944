package com.caltanor.core.orders.activities;

import com.caltanor.core.orders.model.Order;

import app.orders.callbacks.ReviewLoadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The rate button of an order row: loads the questionnaire of the order's market and shows it for
 * that order.
 */
public final class RateClickCallback extends Lambda<Unit> implements Function1<Order, Unit> {
    public final OrdersActivity activity;

    public RateClickCallback(OrdersActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Order order) {
        new ReviewLoadCallback(activity, order, String.valueOf(order.getMarketId())).invoke();
        return Unit.INSTANCE;
    }
}
