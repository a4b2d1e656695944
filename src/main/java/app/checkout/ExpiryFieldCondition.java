package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Whether the expiry's date rule applies: once something is typed in it.
 */
public final class ExpiryFieldCondition extends Lambda<Boolean> implements Function0<Boolean> {
    public final OnlinePaymentBottomSheet owner;

    public ExpiryFieldCondition(OnlinePaymentBottomSheet owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(String.valueOf(this.owner.getBinding().expirationDateEditText.getText()).trim().length() > 0);
    }
}
