/*
 * Deferred step of the review flow. When invoked, it calls b.u with the activity and then calls
 * MarketApi.loadMarketBanner with the order's market id as text. The reply goes to a
 * ReviewSubmitCallback built with the same activity, order and extra string.
 */
package app.orders.callbacks;

import com.google.gson.internal.b;
import com.caltanor.core.orders.activities.OrdersActivity;
import com.caltanor.core.orders.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import services.ServiceLocator;

public final class ReviewLoadCallback extends Lambda implements Function0 {
    public final OrdersActivity activity;
    public final String extra;
    public final Order order;

    public ReviewLoadCallback(OrdersActivity ordersActivity, Order order2, String str) {
        super(0);
        this.activity = ordersActivity;
        this.order = order2;
        this.extra = str;
    }

    @Override
    public final Object invoke() {
        OrdersActivity ordersActivity = this.activity;
        b.u(ordersActivity);
        // String.valueOf turns the market id into text, so 42 becomes "42". The order must be
        // non-null here.
        ServiceLocator.Companion.getApi().loadMarketBanner(String.valueOf(this.order.getMarketId()), new ReviewSubmitCallback(ordersActivity, this.order, this.extra));
        return Unit.INSTANCE;
    }
}
