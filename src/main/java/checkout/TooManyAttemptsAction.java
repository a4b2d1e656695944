/*
 * Wraps one call as a no-argument Kotlin function that a dialog's OK handler can run. It returns
 * Unit and holds nothing but the activity it closes.
 */
package checkout;

import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * OK of the too-many-payment-attempts dialog: leaves the payment screen.
 */
public final class TooManyAttemptsAction extends Lambda<Unit> implements Function0<Unit> {
    public final LandeTiaActivity activity;

    public TooManyAttemptsAction(LandeTiaActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // No result or state is set before finish, so the screen closes as it stands.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
