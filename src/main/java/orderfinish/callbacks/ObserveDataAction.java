/*
 * No-argument action that subscribes the activity to the view model's payment type groups, so each
 * new value reaches a PaymentTypeGroupsChangedHandler through LandeTiaObserver.
 */
package orderfinish.callbacks;

import com.caltanor.core.orderfinish.activities.LandeTiaActivity;
import com.caltanor.core.orderfinish.activities.LandeTiaObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObserveDataAction extends Lambda implements Function0 {
    public final LandeTiaActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = LandeTiaActivity.DEFAULT_ZERO;
        LandeTiaActivity landeTiaActivity = this.activity;
        // The activity is passed as the owner of the subscription, and a new handler and observer
        // are built on every invocation.
        landeTiaActivity.getViewModel().getPaymentTypeGroups().observe(landeTiaActivity, new LandeTiaObserver(new PaymentTypeGroupsChangedHandler(landeTiaActivity)));
        return Unit.INSTANCE;
    }

    public ObserveDataAction(LandeTiaActivity activity) {
        super(0);
        this.activity = activity;
    }
}
