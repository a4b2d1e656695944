/*
 * Draws the payment group sheet's "CONTINUAR" button in compose. A click passes the sheet to
 * PaymentTypeFlow.groupChosen, which carries the flow on.
 */
package app.checkout;

import androidx.compose.runtime.Composer;

import app.compose.buttons.ViewButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Compose content of the payment group sheet once a group is chosen: "CONTINUAR" goes on with it
 * (PaymentTypeFlow.groupChosen).
 */
public final class SelectedGroupContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final PaymentTypeBottomSheet owner;

    public SelectedGroupContent(PaymentTypeBottomSheet owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Same skip rule as other compose content: nothing changed (changed & 11 == 2) and the
        // composer can skip, so the button is not redrawn.
        if ((changed.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ViewButtons.button(composer, "CONTINUAR", true, new Continue(this.owner));
        }
        return Unit.INSTANCE;
    }

    public static final class Continue extends Lambda<Unit> implements Function0<Unit> {
        public final PaymentTypeBottomSheet owner;

        public Continue(PaymentTypeBottomSheet owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Unit invoke() {
            // Only the sheet is passed. groupChosen reads the chosen group from it, so the click
            // handler keeps no state of its own.
            PaymentTypeFlow.groupChosen(this.owner);
            return Unit.INSTANCE;
        }
    }
}
