/*
 * Zero-argument callback that refreshes the order list of the OrdersActivity it was built with.
 * ReviewSubmitCallback hands one to CustomReviewDialog so the dialog can reload that list.
 */
package app.orders.callbacks;

import com.caltanor.core.orders.activities.OrdersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrdersRefreshCallback extends Lambda implements Function0 {
    public final OrdersActivity activity;

    public OrdersRefreshCallback(OrdersActivity ordersActivity) {
        super(0);
        this.activity = ordersActivity;
    }

    @Override
    public final Object invoke() {
        int i = OrdersActivity.REQUEST_CODE;
        this.activity.refreshOrders();
        return Unit.INSTANCE;
    }
}
