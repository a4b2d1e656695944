/*
 * Function1 callback that asks LandeTiaActivity to recompute its order totals whenever it fires.
 */
package orderfinish.callbacks;

import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiscountChangedHandler extends Lambda implements Function1 {
    public final LandeTiaActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = LandeTiaActivity.DEFAULT_ZERO;
        // The emitted value is never read, so any value, null included, triggers the same refresh.
        this.activity.refreshOrderTotals();
        return Unit.INSTANCE;
    }

    public DiscountChangedHandler(LandeTiaActivity activity) {
        super(1);
        this.activity = activity;
    }
}
