/*
 * Shared, stateless setup for the billing neighbourhood input. It writes the same message as
 * NeighborhoodFieldSetup, so either one leaves a neighbourhood field configured alike.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The billing neighbourhood's rule: required.
 */
public final class NotEmptyValidator extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public static final NotEmptyValidator INSTANCE = new NotEmptyValidator();

    public NotEmptyValidator() {
        super(1);
    }

    @Override
    public final Unit invoke(d5.a input) {
        input.f().b = "Digite seu bairro";
        return Unit.INSTANCE;
    }
}
