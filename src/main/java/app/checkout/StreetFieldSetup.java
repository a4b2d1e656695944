package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The new card form's billing rua field: required while the billing address is typed
 * (DriveThruCheck).
 */
public final class StreetFieldSetup extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public final OnlinePaymentBottomSheet owner;

    public StreetFieldSetup(OnlinePaymentBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    /** The address step's street field: required. */
    public StreetFieldSetup(AddressFragment fragment) {
        super(1);
        this.owner = null;
    }

    @Override
    public final Unit invoke(d5.a input) {
        if (this.owner == null) {
            input.f().b = "Digite sua rua";
            return Unit.INSTANCE;
        }
        input.b(new DriveThruCheck(this.owner), field -> {
            ((d5.a) field).f().b = "Digite sua rua";
            return Unit.INSTANCE;
        });
        input.e = new StreetErrorAction(this.owner);
        return Unit.INSTANCE;
    }
}
