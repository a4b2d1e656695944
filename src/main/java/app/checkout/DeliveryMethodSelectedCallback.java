/*
 * Two-argument callback run when a delivery method is picked in DeliveryMethodsDialogFragment for
 * a given market. It stores the method on the CurrentOrder singleton and closes the picker. It
 * then either opens host's address form for that market or, when no full address is needed, makes
 * the market current, saves it as JSON and applies its time zone before host notifies and closes.
 */
package app.checkout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.singletons.CurrentOrder;

import app.crm.BrandMarketCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.TimeZone;

public final class DeliveryMethodSelectedCallback extends Lambda<Unit> implements Function2<DeliveryMethod, DeliveryMethodsDialogFragment, Unit> {
    public final AddressDialog host;
    public final Market market;

    public DeliveryMethodSelectedCallback(Market market, AddressDialog addressDialog) {
        super(2);
        this.host = addressDialog;
        this.market = market;
    }

    @Override
    public Unit invoke(DeliveryMethod deliveryMethod, DeliveryMethodsDialogFragment deliveryMethodsDialogFragment) {
        DeliveryMethod selectedMethod = deliveryMethod;
        BottomSheetDialogFragment dialog = deliveryMethodsDialogFragment;
        Intrinsics.checkNotNullParameter(selectedMethod, "deliveryMethod");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The method is stored and the picker closed before branching, so both paths see the new
        // method on the order.
        CurrentOrder.Companion.getInstance().setDeliveryMethod(selectedMethod);
        dialog.dismiss();
        if (selectedMethod.getNeedsFullAdress()) {
            this.host.showAddressForm(this.market);
        } else {
            // The market is set in memory before the try, so BrandMarketCache.market holds it even
            // if saving fails.
            BrandMarketCache.market = this.market;
            // Failures while persisting or applying the time zone are swallowed, and
            // notifyAndDismiss still runs.
            try {
                String tag = CoreApplication.TAG;
                CoreApplication.Companion.getDatabase().putString("CURRENT_MARKET_V20", new com.google.gson.GsonBuilder().create().toJson(this.market));
                Market market = this.market;
                if (market != null) {
                    String timeZone = market.getTimeZone();
                    if (timeZone != null) {
                        // This changes the process-wide default time zone; a null market or
                        // time-zone ID leaves it unchanged, and an unknown ID gives GMT, per
                        // TimeZone.getTimeZone.
                        TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
                    }
                }
            } catch (Exception unused) {
            }
            this.host.notifyAndDismiss();
        }
        return Unit.INSTANCE;
    }
}
