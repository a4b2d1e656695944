/*
 * Sets up card-number validation on a d5.a builder. It passes the two flags captured at
 * construction to a CardFieldCondition and pairs it with CardFieldRules through b(...). It then
 * sets e to a CardErrorScrollAction for the owning CheckoutFragment.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputFieldSetup extends Lambda implements Function1 {
    public final boolean $isNumberEnabled;
    public final boolean $isNumberVisible;
    public final CheckoutFragment owner;

    public InputFieldSetup(CheckoutFragment checkoutFragment, boolean z, boolean z2) {
        super(1);
        // The flags are fixed when the setup is built, so different values need a new instance.
        this.$isNumberEnabled = z;
        this.$isNumberVisible = z2;
        this.owner = checkoutFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        c5.d input = (d5.a) o;
        Intrinsics.checkNotNullParameter(input, "$this$input");
        input.b(new CardFieldCondition(this.$isNumberEnabled, this.$isNumberVisible), CardFieldRules.INSTANCE);
        input.e = new CardErrorScrollAction(this.owner);
        return Unit.INSTANCE;
    }
}
