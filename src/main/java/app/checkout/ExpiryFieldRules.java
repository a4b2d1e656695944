package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The card expiry's rule: a month and year not in the past (CardExpiryFieldSetup).
 */
public final class ExpiryFieldRules extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public static final ExpiryFieldRules INSTANCE = new ExpiryFieldRules();

    public ExpiryFieldRules() {
        super(1);
    }

    @Override
    public final Unit invoke(d5.a input) {
        CardExpiryFieldSetup.instance.invoke(input);
        return Unit.INSTANCE;
    }
}
