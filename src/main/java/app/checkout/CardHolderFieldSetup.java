package app.checkout;

import mg.Intrinsics;
import mg.Lambda;
import lg.Function1;
import ag.Unit;

public final class CardHolderFieldSetup extends Lambda implements Function1 {
   public final OnlinePaymentBottomSheet owner;

   public CardHolderFieldSetup(OnlinePaymentBottomSheet owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      c5.d input = (d5.a)value;
      Intrinsics.checkNotNullParameter(input, "$this$input");
      input.b(new ZipFieldCondition(this.owner), ZipFieldConditional.instance);
      input.e = new CvvErrorScrollAction(this.owner);
      return Unit.INSTANCE;
   }
}
