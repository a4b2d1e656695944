/*
 * Returns a Boolean that is true when optionCheckBox is unchecked. When it is checked, the result
 * is true only if the current order's delivery method is drive-thru.
 */
package app.checkout;

import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.singletons.CurrentOrder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DriveThruCheckFunction extends Lambda implements Function0 {
    public final CheckoutFragment owner;

    public DriveThruCheckFunction(CheckoutFragment checkoutFragment) {
        super(0);
        this.owner = checkoutFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isChecked = this.owner.getBinding().optionCheckBox.isChecked();
        boolean z = true;
        if (isChecked) {
            DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
            // A null delivery method counts as not drive-thru, so a checked box with no method
            // gives false. An unchecked box never reads the order.
            if (!(deliveryMethod != null && deliveryMethod.isDrivethru())) {
                z = false;
            }
        }
        return Boolean.valueOf(z);
    }
}
