/*
 * Does the same as the primary updater but writes the form's hasTextAlt flag, so the form keeps
 * two independent flags.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HasTextFlagUpdaterAlt extends Lambda implements Function1 {
   public final ContactFormFragment owner;

   public HasTextFlagUpdaterAlt(ContactFormFragment owner) {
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

      // The flag is written before refreshState runs, so that call sees the new value; " " counts
      // as text here too.
      this.owner.hasTextAlt = hasText;
      this.owner.refreshState();
      return Unit.INSTANCE;
   }
}
