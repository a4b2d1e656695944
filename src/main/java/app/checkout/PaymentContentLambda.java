/*
 * A content callback that takes a Composer and an int flag word. Depending on those flags, it
 * either skips its group or emits the button, and always returns Unit.
 */
package app.checkout;

import app.compose.buttons.LatoButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless content block shared through INSTANCE. It draws a single LatoButton holding
 * ButtonContent.
 */
public final class PaymentContentLambda extends Lambda implements Function2 {
    public static final PaymentContentLambda INSTANCE = new PaymentContentLambda();

    public PaymentContentLambda() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Skipping needs both conditions. Flags 2 give 2 & 11 = 2, so the group may be skipped.
        // Flags 3 give 3 and always draw. A composer that is not skipping always draws.
        if ((((Number) o1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LatoButtonKt.LatoButton(false, null, null, y.n0_2.b(), 0L, ButtonContent.INSTANCE, runtime.UiComposer.of(composer), 199686, 22);
        }
        return Unit.INSTANCE;
    }
}
