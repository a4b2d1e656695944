/*
 * A stateless rule applied to a d5.a builder. It sets field b of the object returned by f() to the
 * city prompt message. The singleton holds no state, so INSTANCE and its alias can be shared by
 * every field setup.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CityRequiredConditional extends Lambda implements Function1 {
    public static final CityRequiredConditional INSTANCE = new CityRequiredConditional();
    /** The same rule under the name the field setups use. */
    public static final CityRequiredConditional instance = INSTANCE;

    public CityRequiredConditional() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        d5.a conditional = (d5.a) o;
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
        conditional.f().b = "Digite sua cidade";
        return Unit.INSTANCE;
    }
}
