package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click of the new card form's button: submits the form (the click listener its compose view
 * carries, which validates every field first).
 */
public final class PaymentCardBody extends Lambda<Unit> implements Function0<Unit> {
    public final OnlinePaymentBottomSheet owner;

    public PaymentCardBody(OnlinePaymentBottomSheet owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        this.owner.getBinding().composeView.performClick();
        return Unit.INSTANCE;
    }
}
