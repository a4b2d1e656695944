/*
 * Returns true on every call, so the field's rules never depend on the form's state.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The card form field's rules always apply.
 */
public final class CheckoutFieldValidator extends Lambda<Boolean> implements Function0<Boolean> {
    public CheckoutFieldValidator(CheckoutFragment fragment) {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
