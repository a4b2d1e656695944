/*
 * Builder block applied to a d5.a field for the contact fragment. It calls e with
 * DateRules.DEFAULT and a Portuguese message asking the user to enter a valid date, then sets the
 * field e to an InvalidDateHandler on owner.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvalidDateDialogConfigurator extends Lambda<Unit> implements Function1<d5.a, Unit> {
    public final ContactFragment owner;

    public InvalidDateDialogConfigurator(ContactFragment contactFragment) {
        super(1);
        this.owner = contactFragment;
    }

    @Override
    public Unit invoke(d5.a field) {
        d5.a conditional = field;
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
        conditional.e("Digite uma data v\u00e1lida", DateRules.DEFAULT);
        conditional.e = new InvalidDateHandler(this.owner);
        return Unit.INSTANCE;
    }
}
