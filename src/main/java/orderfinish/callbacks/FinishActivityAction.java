/*
 * No-argument callback that finishes the captured LandeTiaActivity; AntifraudResultHandler
 * attaches it to the OK button of the rejected-payment dialog.
 */
package orderfinish.callbacks;

import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    /**
     * Strong reference held for as long as this callback object lives.
     */
    public final LandeTiaActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityAction(LandeTiaActivity activity) {
        super(0);
        this.activity = activity;
    }
}
