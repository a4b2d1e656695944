/*
 * Only sets a Portuguese required-field message on the object f() returns. One shared DEFAULT
 * instance can serve every field, as it keeps no state.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A typed card field: required.
 */
public final class InputRules extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public static final InputRules DEFAULT = new InputRules();

    public InputRules() {
        super(1);
    }

    @Override
    public final Unit invoke(d5.a input) {
        input.f().b = "Campo obrigat\u00f3rio";
        return Unit.INSTANCE;
    }
}
