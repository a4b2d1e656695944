/*
 * Adds no rule of its own: each input is passed unchanged to the shared PreferencesStore rule set,
 * and Unit is returned.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The card number: a valid card number (PreferencesStore).
 */
public final class CardFieldRules extends Lambda<Unit> implements Function1<d5.a, Unit> {
    /**
     * One shared instance is enough, since the class keeps no state.
     */
    public static final CardFieldRules INSTANCE = new CardFieldRules();

    public CardFieldRules() {
        super(1);
    }

    @Override
    public final Unit invoke(d5.a input) {
        PreferencesStore.INSTANCE.invoke(input);
        return Unit.INSTANCE;
    }
}
