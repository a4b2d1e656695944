/*
 * Handles the reply for an order on OrdersActivity, which carries a CustomReview and an error
 * string. A null error with questions opens CustomReviewDialog. A null error with no review or no
 * questions shows a fixed toast and refreshes the orders. A non-null error is shown inside a fixed
 * message. In every case, the dialog held in b.a_4 is dismissed first.
 */
package app.orders.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.internal.b;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.customreviews.CustomReview;
import com.caltanor.core.orders.activities.OrdersActivity;
import com.caltanor.core.orders.model.Order;

import helpers.CustomerIdProvider;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.checkout.CustomReviewDialog;

import app.ui.ViewBindings;

public final class ReviewSubmitCallback extends Lambda implements Function2 {
    public final OrdersActivity activity;
    public final String extra;
    public final Order order;

    public ReviewSubmitCallback(OrdersActivity ordersActivity, Order order2, String str) {
        super(2);
        this.order = order2;
        this.activity = ordersActivity;
        this.extra = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomReview customReview = (CustomReview) obj;
        String str = (String) obj2;
        Dialog dialog = b.a_4;
        // That static dialog is dismissed only when it exists and is showing, before any branch
        // runs.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = b.a_4;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        OrdersActivity ordersActivity = this.activity;
        // A null error string is the success path, and the review content decides what follows.
        if (str == null) {
            // A null review is handled the same as one with an empty question list.
            if (!(customReview == null || ((Collection) customReview.getQuestions()).isEmpty())) {
                Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
                // A missing customer id is sent as 0. The dialog gets an OrdersRefreshCallback so
                // it can reload the orders list.
                new CustomReviewDialog(this.activity, customReview, this.extra, Integer.valueOf(customerId != null ? customerId.intValue() : 0), Integer.valueOf(this.order.getId()), new OrdersRefreshCallback(ordersActivity)).show();
            } else {
                Intrinsics.checkNotNullParameter(ordersActivity, "context");
                Log.d("A", "Obrigado pela sua opinião!");
                Toast previousToast = ViewBindings.currentToast;
                if (previousToast != null) {
                    previousToast.cancel();
                }
                ViewBindings.currentToast = null;
                Toast toast = Toast.makeText(ordersActivity, "Obrigado pela sua opinião!", 1);
                ViewBindings.currentToast = toast;
                if (toast != null) {
                    toast.show();
                }
                int i = OrdersActivity.REQUEST_CODE;
                // Orders are refreshed right after the toast, and only in this no-questions
                // branch.
                ordersActivity.refreshOrders();
            }
        } else {
            // The error text is wrapped in the fixed message, so an error of timeout makes the
            // message end with (timeout).
            String str2 = "Ocorreram erros ao avaliar seu pedido (" + str + ")";
            Intrinsics.checkNotNullParameter(ordersActivity, "context");
            Log.d("A", String.valueOf(str2));
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast toast = Toast.makeText(ordersActivity, str2, 1);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return Unit.INSTANCE;
    }
}
