package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The new card form's billing reference field: optional, nothing to check.
 */
public final class ReferenceFieldSetup extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public final OnlinePaymentBottomSheet owner;

    public ReferenceFieldSetup(OnlinePaymentBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(d5.a input) {
        return Unit.INSTANCE;
    }
}
