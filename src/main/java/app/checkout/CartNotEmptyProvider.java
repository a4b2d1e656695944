/*
 * Reports, as a Boolean, whether the shared cart holds any item.
 */
package app.checkout;

import com.caltanor.core.singletons.Cart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CartNotEmptyProvider extends Lambda implements Function0 {
   public static final CartNotEmptyProvider INSTANCE = new CartNotEmptyProvider();

   public CartNotEmptyProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // XOR with true negates isEmpty: an empty cart gives false, and a cart with one item gives
      // true.
      return Boolean.valueOf(Cart.Companion.getInstance().getCart().isEmpty() ^ true);
   }
}
