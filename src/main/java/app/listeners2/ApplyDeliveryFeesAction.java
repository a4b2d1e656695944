/*
 * Zero-argument callback that writes a confirmed tax and an optional round-trip fee onto the
 * current order's delivery method, then opens the products screen. Both fees are fixed at
 * construction, so the values applied are the ones the confirmation dialog was built with.
 */
package app.listeners2;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.singletons.CurrentOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyDeliveryFeesAction extends Lambda implements Function0 {
    public final AddressActivity activity;
    public final double roundTripFee;
    public final double tax;

    public ApplyDeliveryFeesAction(double tax, double roundTripFee, AddressActivity activity) {
        super(0);
        this.tax = tax;
        this.roundTripFee = roundTripFee;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CurrentOrder.Companion companion = CurrentOrder.Companion;
        DeliveryMethod deliveryMethod = companion.getInstance().getDeliveryMethod();
        if (deliveryMethod != null) {
            deliveryMethod.setTax(this.tax);
        }
        // A fee of zero or less leaves the round-trip value as it was; for example 0.0 is skipped
        // and 8.0 is written.
        if (this.roundTripFee > 0.0d) {
            DeliveryMethod roundTripMethod = companion.getInstance().getDeliveryMethod();
            if (roundTripMethod != null) {
                roundTripMethod.setRoundTrip(this.roundTripFee);
            }
        }
        // Products open even when there is no delivery method and nothing was written.
        AddressActivity.openProducts(this.activity);
        return Unit.INSTANCE;
    }
}
