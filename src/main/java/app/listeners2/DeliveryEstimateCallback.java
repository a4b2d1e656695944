/*
 * Handles a delivery estimate made of a tax, a round-trip fee and an error text. On success it
 * asks the user to confirm the fees in a yes/no dialog whose confirm action is
 * ApplyDeliveryFeesAction; on error it replaces any current toast with a long one. The dialog held
 * in the static field is closed first in both cases.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.singletons.CurrentOrder;

import app.crm.AlertDialogs;
import app.format.PriceFormatter;
import app.ui.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import caltanor.fgl.com.maerainha.R;

public final class DeliveryEstimateCallback extends Lambda implements Function3 {
    public final AddressActivity context;
    public final Market market;

    public DeliveryEstimateCallback(AddressActivity addressActivity, Market market) {
        super(3);
        this.market = market;
        this.context = addressActivity;
    }

    @Override
    public final Object invoke(Object taxValue, Object roundTripValue, Object errorValue) {
        // The first two arguments must be Numbers and the third a String or null; any other type
        // throws ClassCastException here.
        double doubleValue = ((Number) taxValue).doubleValue();
        double roundTrip = ((Number) roundTripValue).doubleValue();
        String error = (String) errorValue;
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            Dialog loadingDialog = com.google.gson.internal.b.a_4;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        AddressActivity addressActivity = this.context;
        if (error == null) {
            DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
            // The title names a pickup fee for drive-thru orders and a delivery fee otherwise.
            String title = (deliveryMethod != null && deliveryMethod.isDrivethru()) ? "taxa de Retirada" : "taxa de entrega";
            Market market = this.market;
            // The service tax is added to the shown values when the market sums it with the delivery tax
            double deliveryTax = (market != null && market.getShouldSumServiceWithDeliveryTax()) ? market.getServiceTax() + doubleValue : doubleValue;
            String message;
            // A positive round-trip fee selects the two-fee message, with the round-trip value
            // summed the same way, e.g. 8.0 with service tax 2.0 shows as 10.0.
            if (roundTrip > 0.0d) {
                message = addressActivity.getString(R.string.round_trip_full_address_tax_message, title,
                        PriceFormatter.format(Double.valueOf((market != null && market.getShouldSumServiceWithDeliveryTax())
                                ? market.getServiceTax() + roundTrip : roundTrip)),
                        PriceFormatter.format(Double.valueOf(deliveryTax)));
            } else {
                message = addressActivity.getString(R.string.tax_full_address_tax_message, title, PriceFormatter.format(Double.valueOf(deliveryTax)));
            }
            Intrinsics.checkNotNullExpressionValue(message, "if (roundTrip > 0) {\n   …  )\n                    }");
            // The confirm action gets the raw tax and round-trip values rather than the summed
            // ones shown, so the service tax is not added to what gets written onto the delivery
            // method.
            AlertDialogs.showYesNoDialog(addressActivity, title, message, new ApplyDeliveryFeesAction(doubleValue, roundTrip, addressActivity));
        } else {
            Context context = addressActivity;
            Intrinsics.checkNotNullParameter(context, "context");
            Log.d("A", "Ocorreram problemas ao estimar o valor da sua entrega.");
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            // The old toast is cancelled and the shared slot cleared before the new one is stored,
            // so only the latest toast stays referenced.
            ViewBindings.currentToast = null;
            // 1 is Toast.LENGTH_LONG.
            Toast makeText = Toast.makeText(context, "Ocorreram problemas ao estimar o valor da sua entrega.", 1);
            ViewBindings.currentToast = makeText;
            if (makeText != null) {
                makeText.show();
            }
        }
        return Unit.INSTANCE;
    }
}
