/*
 * Sets up expiry-date validation on a d5.a builder. It registers an ExpiryFieldCondition bound to
 * the owning sheet with ExpiryFieldRules through b(...), and sets e to an ExpiryErrorScrollAction
 * that reports errors on the same sheet.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpiryFieldSetup extends Lambda implements Function1 {
    public final OnlinePaymentBottomSheet owner;

    public ExpiryFieldSetup(OnlinePaymentBottomSheet onlinePaymentBottomSheet) {
        super(1);
        this.owner = onlinePaymentBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        c5.d input = (d5.a) o;
        Intrinsics.checkNotNullParameter(input, "$this$input");
        OnlinePaymentBottomSheet sheet = this.owner;
        input.b(new ExpiryFieldCondition(sheet), ExpiryFieldRules.INSTANCE);
        input.e = new ExpiryErrorScrollAction(sheet);
        return Unit.INSTANCE;
    }
}
