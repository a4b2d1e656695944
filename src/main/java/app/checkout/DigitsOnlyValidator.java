/*
 * Passes e a Portuguese digits-only message with a check that drops spaces first. So 4111 1111
 * 1111 1111 passes, 4111-1111 fails, and an empty field passes because of the star.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A card form field of digits only.
 */
public final class DigitsOnlyValidator extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public static final DigitsOnlyValidator instance = new DigitsOnlyValidator();

    public DigitsOnlyValidator() {
        super(1);
    }

    @Override
    public final Unit invoke(d5.a input) {
        input.e("Digite apenas n\u00fameros", field -> Boolean.valueOf(field.getText().toString().replace(" ", "").matches("[0-9]*")));
        return Unit.INSTANCE;
    }
}
