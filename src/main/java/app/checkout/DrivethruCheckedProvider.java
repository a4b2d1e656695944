/*
 * Yields true unless the delivery-address checkbox is checked while the current order's delivery
 * method is missing or not drive-thru.
 */
package app.checkout;

import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.singletons.CurrentOrder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrivethruCheckedProvider extends Lambda implements Function0 {
   public final OnlinePaymentBottomSheet owner;

   public DrivethruCheckedProvider(OnlinePaymentBottomSheet owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      boolean result = true;
      if(this.owner.getBinding().deliveryAddressCheckBox.isChecked()) {
         DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
         // For example, a checked box with a null method gives false, and an unchecked box gives
         // true whatever the method.
         if(deliveryMethod == null || !deliveryMethod.isDrivethru()) {
            result = false;
         }
      }

      return Boolean.valueOf(result);
   }
}
