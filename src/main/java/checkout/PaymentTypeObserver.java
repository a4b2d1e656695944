/*
 * Reacts to each new value of the payment groups by showing or hiding the two payment option rows.
 * The value arrives as a plain Object and is cast to a Pair whose halves are read as lists.
 */
package checkout;

import android.view.View;

import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer of the payment groups (on delivery, online): each payment option is offered only when
 * the market has groups for it.
 */
public final class PaymentTypeObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LandeTiaActivity activity;

    public PaymentTypeObserver(LandeTiaActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object value) {
        Pair groups = (Pair) value;
        // A null pair, or a screen whose binding is not set yet, leaves both rows as they were.
        if (groups != null && this.activity.binding != null) {
            List onDelivery = (List) groups.getFirst();
            List online = (List) groups.getSecond();
            // A null or empty list hides its row with GONE, so it takes no space. For example, an
            // empty online list with two delivery groups shows only the delivery row.
            this.activity.binding.deliveryPaymentConstraint.setVisibility(onDelivery == null || onDelivery.isEmpty() ? View.GONE : View.VISIBLE);
            this.activity.binding.onlinePaymentConstraint.setVisibility(online == null || online.isEmpty() ? View.GONE : View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
