package app.checkout;

import ag.Unit;

/**
 * Configures a card input with a condition and listener bound to this fragment, and the shared
 * CardInputRules instance.
 */
public final class CardInputBuilder extends mg.Lambda implements lg.Function1 {
    public final CardFragment fragment;

    public CardInputBuilder(CardFragment cardFragment) {
        super(1);
        this.fragment = cardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        c5.d input = (d5.a) obj;
        mg.Intrinsics.f(input, "$this$input");
        CardFragment cardFragment = this.fragment;
        input.b(new CardInputCondition(cardFragment), CardInputRules.INSTANCE);
        input.e = new CardInputListener(cardFragment);
        return Unit.a;
    }
}
