/*
 * Reads the payment screen's view model on a tap. Capture is switched on first; then the online
 * choice in selectedOnlinePayment picks the path. When its first half is set, the chosen payment
 * type and group are copied onto the CurrentOrder singleton. Otherwise the online half of the
 * paymentTypeGroups pair goes to the group picker.
 */
package callbacks;

import android.view.View;

import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * Click on the payment screen's online payment option (kind 7): the online payment becomes the
 * chosen one. An online payment already picked goes into the order; otherwise the online payment
 * groups are offered.
 */
public final class ClickActionLambda implements View.OnClickListener {
    public final LandeTiaActivity activity;
    public final int kind;

    public ClickActionLambda(LandeTiaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Set before either branch, so capture is on whether the order is updated or the picker
        // opens.
        activity.getViewModel().getCaptureEnabled().setValue(Boolean.TRUE);
        Pair selection = activity.getViewModel().getSelectedOnlinePayment().getValue();
        if (selection != null && selection.getFirst() != null) {
            CurrentOrder order = CurrentOrder.Companion.getInstance();
            order.setPaymentType(activity.getViewModel().getSelectedPaymentType());
            order.setPaymentTypeGroup(activity.getViewModel().getSelectedPaymentTypeGroup());
            DeliveryMethod deliveryMethod = order.getDeliveryMethod();
            // Only a delivery method with a round trip applies the coupon again, passing null;
            // other methods leave it as it is.
            if (deliveryMethod != null && deliveryMethod.getRoundTrip() != null) {
                activity.applyCoupon(null);
            }
            // Returning here keeps the picker from opening once an online payment is already
            // chosen.
            return;
        }
        Pair groups = activity.getViewModel().getPaymentTypeGroups().getValue();
        // A missing pair or a null online half becomes an empty list, so the picker always gets a
        // list, possibly empty.
        List<PaymentTypeGroup> online = groups == null || groups.getSecond() == null
                ? Collections.<PaymentTypeGroup>emptyList() : (List<PaymentTypeGroup>) groups.getSecond();
        activity.showPaymentTypeSelection(online);
    }
}
