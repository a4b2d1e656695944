package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Whether the billing CEP's rule applies: when the billing address is typed (DriveThruCheck).
 */
public final class ZipFieldCondition extends Lambda<Boolean> implements Function0<Boolean> {
    public final OnlinePaymentBottomSheet owner;

    public ZipFieldCondition(OnlinePaymentBottomSheet owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Boolean invoke() {
        return (Boolean) new DriveThruCheck(this.owner).invoke();
    }
}
