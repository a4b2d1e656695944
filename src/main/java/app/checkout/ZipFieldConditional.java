/*
 * A stateless rule applied to a d5.a builder for the card's billing CEP. It sets message b on the
 * object returned by f() to the billing-CEP prompt.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZipFieldConditional extends Lambda implements Function1 {
    public static final ZipFieldConditional INSTANCE = new ZipFieldConditional();
    /** The same rule under the name the field setups use. */
    public static final ZipFieldConditional instance = INSTANCE;

    public ZipFieldConditional() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        d5.a conditional = (d5.a) o;
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
        conditional.f().b = "Insira o CEP do endereço de cobrança do cartão";
        // ZipCodePredicate.INSTANCE is registered through e(...) with "CEP invalido" as its
        // message. It is a shared instance, so nothing new is built per call.
        conditional.e("CEP invalido", ZipCodePredicate.INSTANCE);
        return Unit.INSTANCE;
    }
}
