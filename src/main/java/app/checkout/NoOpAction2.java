package app.checkout;

import ag.Unit;
import lg.Function0;
import mg.Lambda;

public final class NoOpAction2 extends Lambda implements Function0 {
   /**
    * Shared stateless action that does nothing and returns Unit.
    */
   public static final NoOpAction2 INSTANCE = new NoOpAction2();

   public NoOpAction2() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
