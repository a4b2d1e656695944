/*
 * With no owner, only the prompt text is set on f(). Otherwise the same prompt is set through b,
 * tied to DriveThruCheck for this form, and e becomes StateErrorAction.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The new card form's billing estado field: required while the billing address is typed
 * (DriveThruCheck).
 */
public final class FieldSetup2 extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public final OnlinePaymentBottomSheet owner;

    public FieldSetup2(OnlinePaymentBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(d5.a input) {
        if (this.owner == null) {
            input.f().b = "Digite seu estado";
            return Unit.INSTANCE;
        }
        // Here the prompt is set inside the lambda passed to b, together with DriveThruCheck,
        // rather than directly.
        input.b(new DriveThruCheck(this.owner), field -> {
            ((d5.a) field).f().b = "Digite seu estado";
            return Unit.INSTANCE;
        });
        input.e = new StateErrorAction(this.owner);
        return Unit.INSTANCE;
    }
}
