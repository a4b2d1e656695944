package orderfinish.callbacks;

import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import checkout.PaymentTypeObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * New payment groups on the payment screen: each payment option is offered only when the market
 * has groups for it (PaymentTypeObserver).
 */
public final class PaymentTypeGroupsChangedHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LandeTiaActivity activity;

    public PaymentTypeGroupsChangedHandler(LandeTiaActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object groups) {
        return new PaymentTypeObserver(this.activity).invoke(groups);
    }
}
