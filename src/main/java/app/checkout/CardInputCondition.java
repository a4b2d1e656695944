/*
 * Returns true on every call, whatever the state of the fragment it is built with.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The typed card number's rules always apply.
 */
public final class CardInputCondition extends Lambda<Boolean> implements Function0<Boolean> {
    public CardInputCondition(CardFragment fragment) {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
