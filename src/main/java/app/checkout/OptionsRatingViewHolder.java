/*
 * Sets up the CVV input. A required message is always set. Length bounds 3 and 4 and their message
 * are attached under a CardNumberCondition built from strict. A CvvErrorScrollAction on the owner
 * sheet is set as well.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The new card form's CVV field: required and, with strict card validation, 3 or 4 digits.
 */
public final class OptionsRatingViewHolder extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public final OnlinePaymentBottomSheet owner;
    public final boolean strict;

    public OptionsRatingViewHolder(OnlinePaymentBottomSheet owner, boolean strict) {
        super(1);
        this.owner = owner;
        this.strict = strict;
    }

    @Override
    public final Unit invoke(d5.a input) {
        input.f().b = "Digite o CVV";
        // Unlike the billing fields there is no null-owner branch, and the owner is passed
        // straight to CvvErrorScrollAction.
        input.b(new CardNumberCondition(this.strict), field -> {
            b5.b length = ((d5.a) field).g();
            length.c(3);
            length.d(4);
            length.b = "CVV inv\u00e1lido";
            return Unit.INSTANCE;
        });
        input.e = new CvvErrorScrollAction(this.owner);
        return Unit.INSTANCE;
    }
}
