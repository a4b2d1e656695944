/*
 * Sets a Portuguese prompt asking for the card number on the object f() returns, then runs the
 * shared PreferencesStore rules on the same input.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The typed card number: required and a valid card number (PreferencesStore).
 */
public final class CardInputRules extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public static final CardInputRules INSTANCE = new CardInputRules();

    public CardInputRules() {
        super(1);
    }

    @Override
    public final Unit invoke(d5.a input) {
        input.f().b = "Digite o n\u00famero do cart\u00e3o";
        PreferencesStore.INSTANCE.invoke(input);
        return Unit.INSTANCE;
    }
}
