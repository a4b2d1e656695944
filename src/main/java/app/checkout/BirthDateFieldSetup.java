package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The new card form's holder birth date field: required and a real date, less than 150 years ago
 * (BirthDateValidator2).
 */
public final class BirthDateFieldSetup extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public final OnlinePaymentBottomSheet owner;

    public BirthDateFieldSetup(OnlinePaymentBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(d5.a input) {
        input.f().b = "Digite a data de nascimento";
        input.e("Data inv\u00e1lida", BirthDateValidator2.instance);
        input.e = new BirthDateErrorAction(this.owner);
        return Unit.INSTANCE;
    }
}
