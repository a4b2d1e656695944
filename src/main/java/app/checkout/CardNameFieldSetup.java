/*
 * Configures the name-on-card input it is applied to with Portuguese texts: it sets the prompt
 * "Digite seu nome" (type your name) and pairs "enter the name as on the card" with
 * CardHolderNamePredicate.instance. It then stores a CardHolderNameErrorAction for the owner in
 * field e.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CardNameFieldSetup extends Lambda implements Function1 {
   public final OnlinePaymentBottomSheet owner;

   public CardNameFieldSetup(OnlinePaymentBottomSheet owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      d5.a input = (d5.a)value;
      Intrinsics.checkNotNullParameter(input, "$this$input");
      input.f().b = "Digite seu nome";
      input.e("Insira o nome igual do cart\u00e3o", CardHolderNamePredicate.instance);
      input.e = new CardHolderNameErrorAction(this.owner);
      return Unit.INSTANCE;
   }
}
