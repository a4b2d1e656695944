/*
 * Draws the enabled CONTINUAR button for a chosen payment type. On click it hands the choice to
 * PaymentTypeFlow with the sheet's own fragment manager, groups, group and callback, then closes
 * the sheet.
 */
package app.checkout;

import androidx.compose.runtime.Composer;

import com.caltanor.core.model.PaymentType;

import app.compose.buttons.ViewButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Compose content of the payment type sheet once a type is chosen: "CONTINUAR" goes on with it
 * (PaymentTypeFlow.typeChosen) and closes the sheet.
 */
public final class PaymentTypeContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final PaymentTypeSheet owner;
    public final PaymentType type;

    public PaymentTypeContent(PaymentTypeSheet owner, PaymentType type) {
        super(2);
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The mask keeps two flag bits of changed. A result of 2 while the composer is skipping
        // means nothing this content depends on has changed, so the previous output is kept.
        if ((changed.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ViewButtons.button(composer, "CONTINUAR", true, new Continue(this.owner, this.type));
        }
        return Unit.INSTANCE;
    }

    public static final class Continue extends Lambda<Unit> implements Function0<Unit> {
        public final PaymentTypeSheet owner;
        public final PaymentType type;

        public Continue(PaymentTypeSheet owner, PaymentType type) {
            super(0);
            this.owner = owner;
            this.type = type;
        }

        @Override
        public final Unit invoke() {
            // The flow reads the fragment manager, groups, group and onSelected from the owner's
            // fields, which PaymentTypeFlow fills before showing the sheet. The sheet closes only
            // after the next step has started.
            PaymentTypeFlow.typeChosen(this.owner.fragmentManager, this.owner.groups, this.owner.group, this.type, this.owner.onSelected);
            this.owner.dismiss();
            return Unit.INSTANCE;
        }
    }
}
