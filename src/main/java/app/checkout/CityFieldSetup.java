/*
 * Configures the address dialog's city input: it sets the prompt "Digite sua cidade" (type your
 * city), pairs the same text with a NonBlankTextPredicate for the owner, and stores an
 * AddressErrorAction for the owner in field e.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CityFieldSetup extends Lambda implements Function1 {
   public final BottomDialogFragment owner;

   public CityFieldSetup(BottomDialogFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      d5.a input = (d5.a)value;
      Intrinsics.checkNotNullParameter(input, "$this$input");
      input.f().b = "Digite sua cidade";
      input.e("Digite sua cidade", new NonBlankTextPredicate(this.owner));
      input.e = new AddressErrorAction(this.owner);
      return Unit.INSTANCE;
   }
}
