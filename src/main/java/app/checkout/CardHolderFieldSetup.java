/*
 * Configures the card-holder input object it is applied to: it registers a ZipFieldCondition bound
 * to the owning payment sheet together with ZipFieldConditional.instance, then stores a
 * CvvErrorScrollAction for that same sheet in the input's field e.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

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
