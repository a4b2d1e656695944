package checkout;

import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer of the discount estimate: a new estimate recomputes the payment screen's summary.
 */
public final class AntifraudResultHandlerA extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LandeTiaActivity activity;

    public AntifraudResultHandlerA(LandeTiaActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object discountManager) {
        this.activity.updateSummary();
        return Unit.INSTANCE;
    }
}
