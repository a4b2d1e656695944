/*
 * Receives the OperatingTime picked for an order on OrderDetailActivity and sends it to
 * MarketApi.updateDeliveryScheduleTime. The reply passes through SaveOperatingTimeCallback, built
 * with the view model and the chosen time. That callback is given RescheduleResultCallback to
 * report the result on the activity.
 */
package app.orders.callbacks;

import api.MarketApi;

import com.google.gson.internal.b;
import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import orderdetail.OrderViewModel;
import orderdetail.SaveOperatingTimeCallback;

import services.ServiceLocator;

public final class RescheduleOrderCallback extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public RescheduleOrderCallback(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        OperatingTime operatingTime = (OperatingTime) obj;
        // A null time fails this check before any call is made.
        Intrinsics.checkNotNullParameter(operatingTime, "it");
        int i = OrderDetailActivity.REQUEST_CODE;
        OrderDetailActivity orderDetailActivity = this.activity;
        b.u(orderDetailActivity);
        OrderViewModel orderViewModel = orderDetailActivity.model;
        // The model must be set. Otherwise the uninitialized-property exception naming model is
        // thrown and nothing is sent.
        if (orderViewModel != null) {
            RescheduleResultCallback rescheduleResultCallback = new RescheduleResultCallback(orderDetailActivity);
            MarketApi api = ServiceLocator.Companion.getApi();
            Order order = orderViewModel.order;
            // Order id 0 is sent when the view model has no order.
            api.updateDeliveryScheduleTime(order != null ? order.getId() : 0, operatingTime, new SaveOperatingTimeCallback(orderViewModel, operatingTime, rescheduleResultCallback));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
