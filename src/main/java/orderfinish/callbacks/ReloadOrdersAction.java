/*
 * No-argument callback that makes the captured LandeTiaActivity reload its orders each time it is
 * invoked.
 */
package orderfinish.callbacks;

import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadOrdersAction extends Lambda implements Function0 {
    public final LandeTiaActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every invocation triggers a new reload; nothing here skips repeated calls.
        this.activity.reloadOrders();
        return Unit.INSTANCE;
    }

    public ReloadOrdersAction(LandeTiaActivity activity) {
        super(0);
        this.activity = activity;
    }
}
