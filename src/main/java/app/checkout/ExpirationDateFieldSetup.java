package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The new card form's expiry field: required, and a month and year not in the past (ExpiryFieldSetup).
 */
public final class ExpirationDateFieldSetup extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public final OnlinePaymentBottomSheet owner;

    public ExpirationDateFieldSetup(OnlinePaymentBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(d5.a input) {
        input.f().b = "Digite a data de expira\u00e7\u00e3o";
        new ExpiryFieldSetup(this.owner).invoke(input);
        return Unit.INSTANCE;
    }
}
