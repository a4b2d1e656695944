/*
 * Sets up the card number input. It sets the prompt text, passes a CardNumberCondition built from
 * the saveCard flag along with PreferencesStore.INSTANCE to input.b, and stores an AppSession
 * holding the owning bottom sheet in the input's e field.
 */
package app.checkout;

import kotlin.Unit;

public final class CardNumberFieldBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OnlinePaymentBottomSheet owner;
    public final boolean saveCard;

    public CardNumberFieldBuilder(OnlinePaymentBottomSheet onlinePaymentBottomSheet, boolean z10) {
        super(1);
        this.saveCard = z10;
        this.owner = onlinePaymentBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        d5.a input = (d5.a) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "$this$input");
        input.f().b = "Digite o n\u00famero do cart\u00e3o";
        input.b(new CardNumberCondition(this.saveCard), PreferencesStore.INSTANCE);
        input.e = new AppSession(this.owner);
        return Unit.INSTANCE;
    }
}
