/*
 * Callback for the delivery-method bottom sheet on the address screen. It stores the chosen method
 * on the current order and records its display name as the "delivery_method" user property. It
 * then closes the sheet and either opens the address dialog or goes on to products.
 */
package app.listeners2;

import app.checkout.DeliveryMethodsDialogFragment;
import app.crm2.AnalyticsLogger;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.singletons.CurrentOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeliveryMethodSelector extends Lambda implements Function2 {

    public final AddressActivity activity;

    public DeliveryMethodSelector(AddressActivity addressActivity) {
        super(2);
        this.activity = addressActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DeliveryMethod deliveryMethod = (DeliveryMethod) obj;
        com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog = (DeliveryMethodsDialogFragment) obj2;
        // Both arguments must be non-null; checkNotNullParameter throws a NullPointerException
        // otherwise.
        Intrinsics.checkNotNullParameter(deliveryMethod, "deliveryMethod");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The order is updated and the sheet dismissed before either next step runs.
        CurrentOrder.Companion.getInstance().setDeliveryMethod(deliveryMethod);
        AnalyticsLogger.setUserProperty(deliveryMethod.getDisplayName(), "delivery_method");
        dialog.dismiss();
        // Only methods that need a full address open the form; all others go through
        // openProducts.
        if (deliveryMethod.getNeedsFullAdress()) {
            boolean isOpen = AddressActivity.initialized;
            this.activity.showAddressDialog();
        } else {
            AddressActivity.openProducts(this.activity);
        }
        return Unit.INSTANCE;
    }
}
