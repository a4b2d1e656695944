/*
 * A stateless rule applied to a d5.a builder. On the object returned by g(), it calls c(15) and
 * d(16) and sets the message b to the invalid-phone text.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneInvalidConditional extends Lambda implements Function1 {
    public static final PhoneInvalidConditional INSTANCE = new PhoneInvalidConditional();
    /** The same rule under the name the field setups use. */
    public static final PhoneInvalidConditional instance = INSTANCE;

    public PhoneInvalidConditional() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        d5.a conditional = (d5.a) o;
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
        // g() is called once, and the two calls and the message all go to that same result.
        b5.b g = conditional.g();
        g.c(15);
        g.d(16);
        g.b = "O telefone inserido é inválido";
        return Unit.INSTANCE;
    }
}
