/*
 * Reports the outcome of changing an order's delivery time. True refreshes the order on
 * OrderDetailActivity and shows a long success toast, and false shows a long failure toast. Both
 * messages are logged under tag A and go through ViewBindings.currentToast, so any toast already
 * showing is cancelled first.
 */
package app.orders.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.orders.activities.OrderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.ViewBindings;

public final class RescheduleResultCallback extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public RescheduleResultCallback(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null result fails on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        OrderDetailActivity orderDetailActivity = this.activity;
        Toast toast;
        if (booleanValue) {
            int i = OrderDetailActivity.REQUEST_CODE;
            // The order is reloaded before the toast, and only on success.
            orderDetailActivity.refreshOrder();
            Log.d("A", "Pedido alterado com sucesso");
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;
            // Duration 1 is Toast.LENGTH_LONG.
            toast = Toast.makeText(orderDetailActivity, "Pedido alterado com sucesso", 1);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        } else {
            Intrinsics.checkNotNullParameter(orderDetailActivity, "context");
            Log.d("A", "Não foi possivel alterar o horário do seu pedido.");
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;
            toast = Toast.makeText(orderDetailActivity, "Não foi possivel alterar o horário do seu pedido.", 1);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return Unit.INSTANCE;
    }
}
