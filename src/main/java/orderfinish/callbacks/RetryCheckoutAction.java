/*
 * No-argument callback that calls finalizeOrder on the captured LandeTiaActivity each time it is
 * invoked, returning Unit for Function0.
 */
package orderfinish.callbacks;

import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryCheckoutAction extends Lambda implements Function0 {
    public final LandeTiaActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = LandeTiaActivity.DEFAULT_ZERO;
        // Invoking it twice calls finalizeOrder twice; no guard is kept here.
        this.activity.finalizeOrder();
        return Unit.INSTANCE;
    }

    public RetryCheckoutAction(LandeTiaActivity activity) {
        super(0);
        this.activity = activity;
    }
}
