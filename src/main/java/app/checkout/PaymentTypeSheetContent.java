/*
 * Holds the compose content used before any payment type is picked: a CONTINUAR button drawn
 * disabled, whose click does nothing.
 */
package app.checkout;

import androidx.compose.runtime.Composer;

import app.compose.buttons.ViewButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Compose content of the payment sheets before a choice is made: the "CONTINUAR" button,
 * disabled.
 */
public final class PaymentTypeSheetContent {
    /**
     * Built once in a static field from DisabledButton.INSTANCE through m0.b.c with a fixed key,
     * so every sheet that sets it shares one value.
     */
    public static final Function2<Composer, Integer, Unit> content = m0.b.c(-1134513418, DisabledButton.INSTANCE, false);

    private PaymentTypeSheetContent() {
    }

    public static final class DisabledButton extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        public static final DisabledButton INSTANCE = new DisabledButton();

        public DisabledButton() {
            super(2);
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // This is the same skip check as in PaymentTypeContent. With no relevant change and a
            // skipping composer, the earlier output stands.
            if ((changed.intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ViewButtons.button(composer, "CONTINUAR", false, NoAction.INSTANCE);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Empty click action given to the disabled button, so a click that reaches it still has no
     * effect.
     */
    public static final class NoAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoAction INSTANCE = new NoAction();

        public NoAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }
}
