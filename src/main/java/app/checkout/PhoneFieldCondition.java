/*
 * Condition for the client phone rules that returns true on every call, so those rules are never
 * switched off.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The client phone's rules always apply.
 */
public final class PhoneFieldCondition extends Lambda<Boolean> implements Function0<Boolean> {
    public PhoneFieldCondition(AddressFormFragment fragment) {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
