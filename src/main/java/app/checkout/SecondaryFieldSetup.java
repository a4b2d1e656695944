package app.checkout;

import mg.Intrinsics;
import mg.Lambda;
import lg.Function1;
import ag.Unit;

public final class SecondaryFieldSetup extends Lambda implements Function1 {
   public final AddressFormFragment owner;

   public SecondaryFieldSetup(AddressFormFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      c5.d input = (d5.a)value;
      Intrinsics.checkNotNullParameter(input, "$this$input");
      input.b(new PhoneFieldCondition(this.owner), PhoneInvalidConditional.instance);
      input.e = new TextInputErrorAction(this.owner);
      return Unit.INSTANCE;
   }
}
