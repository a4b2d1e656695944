package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Whether the card number's own rules apply: with strict card validation (the app setting).
 */
public final class CardNumberCondition extends Lambda<Boolean> implements Function0<Boolean> {
    public final boolean strict;

    public CardNumberCondition(boolean strict) {
        super(0);
        this.strict = strict;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(this.strict);
    }
}
