/*
 * Sets one fixed message on the neighbourhood input. No state is read, so every call configures
 * the field the same way.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The address step's neighbourhood field: required.
 */
public final class NeighborhoodFieldSetup extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public NeighborhoodFieldSetup(AddressFragment fragment) {
        super(1);
    }

    @Override
    public final Unit invoke(d5.a input) {
        input.f().b = "Digite seu bairro";
        return Unit.INSTANCE;
    }
}
