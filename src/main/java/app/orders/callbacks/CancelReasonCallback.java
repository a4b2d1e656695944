/*
 * Handles the reason text entered for cancelling an order shown in OrderDetailActivity. A
 * non-empty reason goes to MarketApi.loadDeliveryFees together with the order id and the current
 * customer id, and CancelResultCallback receives the outcome. An empty or null reason only shows a
 * long toast, which replaces whatever toast ViewBindings.currentToast held.
 */
package app.orders.callbacks;

import android.util.Log;
import android.widget.Toast;

import api.MarketApi;

import com.caltanor.core.model.Customer;
import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.model.Order;

import helpers.CustomerIdProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import orderdetail.OrderViewModel;

import services.ServiceLocator;

import app.ui.ViewBindings;

public final class CancelReasonCallback extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public CancelReasonCallback(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument is treated as an empty string, so it takes the toast branch instead of
        // failing.
        String str = (String) obj;
        if (str == null) {
            str = "";
        }
        boolean z = false;
        if (str.length() > 0) {
            z = true;
        }
        OrderDetailActivity orderDetailActivity = this.activity;
        if (z) {
            OrderViewModel orderViewModel = orderDetailActivity.model;
            // The activity's model must already be set. When it is null, the
            // uninitialized-property exception naming model is thrown and no request is made.
            if (orderViewModel != null) {
                CancelResultCallback cancelResultCallback = new CancelResultCallback(orderDetailActivity);
                Number customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
                // Without a customer id nothing is sent and no message appears.
                if (customerId != null) {
                    int intValue = customerId.intValue();
                    MarketApi api = ServiceLocator.Companion.getApi();
                    Order order = orderViewModel.order;
                    // A missing order sends id 0.
                    api.loadDeliveryFees(order != null ? order.getId() : 0, intValue, str, cancelResultCallback);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(orderDetailActivity, "context");
            Log.d("A", "Por favor, digite um motivo de cancelamento.");
            // Cancelling and clearing the shared toast before making a new one keeps only one
            // toast on screen across these callbacks.
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast toast = Toast.makeText(orderDetailActivity, "Por favor, digite um motivo de cancelamento.", 1);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return Unit.INSTANCE;
    }
}
