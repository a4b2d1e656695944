/*
 * Configures a card input for the card fragment. It passes a CardInputCondition holding the
 * fragment, together with the singleton CardInputRules, to input.b, then stores a
 * CardInputListener for the same fragment in the input's e field.
 */
package app.checkout;

import kotlin.Unit;

public final class CardInputBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CardFragment fragment;

    public CardInputBuilder(CardFragment cardFragment) {
        super(1);
        this.fragment = cardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        c5.d input = (d5.a) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "$this$input");
        CardFragment cardFragment = this.fragment;
        input.b(new CardInputCondition(cardFragment), CardInputRules.INSTANCE);
        input.e = new CardInputListener(cardFragment);
        return Unit.INSTANCE;
    }
}
