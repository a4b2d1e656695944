/*
 * Builder block applied to a d5.a field for the card fragment. It passes a CardFieldRule bound to
 * owner and InputRules.DEFAULT to b, then sets the field e to a CardFieldHandler on the same
 * fragment.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputFieldConfigurator extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public final CardFragment owner;

    public InputFieldConfigurator(CardFragment cardFragment) {
        super(1);
        this.owner = cardFragment;
    }

    @Override
    public Unit invoke(d5.a field) {
        c5.d input = field;
        Intrinsics.checkNotNullParameter(input, "$this$input");
        CardFragment cardFragment = this.owner;
        input.b(new CardFieldRule(cardFragment), InputRules.DEFAULT);
        input.e = new CardFieldHandler(cardFragment);
        return Unit.INSTANCE;
    }
}
