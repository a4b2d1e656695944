package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The card number's rules apply while the number field is both enabled and shown.
 */
public final class CardFieldCondition extends Lambda<Boolean> implements Function0<Boolean> {
    public final boolean enabled;
    public final boolean visible;

    public CardFieldCondition(boolean enabled, boolean visible) {
        super(0);
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(this.enabled && this.visible);
    }
}
