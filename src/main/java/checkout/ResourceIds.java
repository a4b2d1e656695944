/*
 * Supplies the Compose content for the confirm area. Each time it is drawn it emits one enabled
 * button labelled FINALIZAR PEDIDO. Its click lambda, the nested FinishOrder, calls finishOrder on
 * the same activity.
 */
package checkout;

import androidx.compose.runtime.Composer;

import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import app.compose.buttons.ViewButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Compose content of the payment screen's confirm area: one button that submits the order
 * (finishOrder).
 */
public final class ResourceIds extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final LandeTiaActivity activity;

    public ResourceIds(LandeTiaActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // When the masked change flags equal 2 and the composer is skipping, the group is skipped
        // and the earlier button stays. Any other case draws it again.
        if ((changed.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new FinishOrder is built on each draw; it holds only the activity, so every
            // instance behaves alike.
            ViewButtons.button(composer, "FINALIZAR PEDIDO", true, new FinishOrder(this.activity));
        }
        return Unit.INSTANCE;
    }

    /** Submits the order. */
    public static final class FinishOrder extends Lambda<Unit> implements Function0<Unit> {
        public final LandeTiaActivity activity;

        public FinishOrder(LandeTiaActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Unit invoke() {
            this.activity.finishOrder();
            return Unit.INSTANCE;
        }
    }
}
