package app.checkout;

import ag.Unit;
import lg.Function1;
import mg.Intrinsics;
import mg.Lambda;

public final class HasTextFlagUpdater extends Lambda implements Function1 {
   public final ContactFormFragment owner;

   public HasTextFlagUpdater(ContactFormFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((String)value, "it");
      boolean hasText;
      if(((String)value).length() > 0) {
         hasText = true;
      } else {
         hasText = false;
      }

      this.owner.hasText = hasText;
      this.owner.refreshState();
      return Unit.INSTANCE;
   }
}
