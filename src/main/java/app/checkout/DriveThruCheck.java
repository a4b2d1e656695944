/*
 * Returns a Boolean for the payment sheet. The result is true when the drive-thru checkbox is
 * unchecked. When the box is checked, the result is true only if the current order has a delivery
 * method and that method is drive-thru.
 */
package app.checkout;

import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.singletons.CurrentOrder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DriveThruCheck extends Lambda implements Function0 {
    public final OnlinePaymentBottomSheet fragment;

    @Override
    public Object invoke() {
        boolean checked = this.fragment.getBinding().driveThruCheckBox.isChecked();
        boolean result = true;
        if (checked) {
            DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
            // A missing delivery method counts as not drive-thru, so a checked box then gives
            // false.
            if (!(deliveryMethod != null && deliveryMethod.isDrivethru())) {
                result = false;
            }
        }
        return result;
    }


    public DriveThruCheck(OnlinePaymentBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }
}
