/*
 * Configures the billing house-number input the same way MixViewHolder does the city. It attaches
 * one message directly when there is no owner, or through a DriveThruCheck with a scroll-on-error
 * callback when an owner is given.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The new card form's billing casa field: required while the billing address is typed
 * (DriveThruCheck).
 */
public final class NumberFieldSetup extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public final OnlinePaymentBottomSheet owner;

    public NumberFieldSetup(OnlinePaymentBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(d5.a input) {
        if (this.owner == null) {
            input.f().b = "Digite o n\u00famero da sua casa";
            return Unit.INSTANCE;
        }
        input.b(new DriveThruCheck(this.owner), field -> {
            ((d5.a) field).f().b = "Digite o n\u00famero da sua casa";
            return Unit.INSTANCE;
        });
        // This runs only on the owner branch, since NumberErrorScrollCallback takes the owner
        // sheet.
        input.e = new NumberErrorScrollCallback(this.owner);
        return Unit.INSTANCE;
    }
}
