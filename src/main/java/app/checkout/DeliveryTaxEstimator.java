/*
 * Receives a delivery tax, a round-trip tax and an error message for one market, and turns them
 * into a prompt for the user. Any dialog held in com.google.gson.internal.b.a_4 that is showing is
 * dismissed first. With no error, it builds a message from the formatted taxes and asks yes or no
 * through AlertDialogs, using a TaxConfirmListener. With an error, it shows a long toast instead.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.crm.AlertDialogs;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.singletons.CurrentOrder;

import caltanor.fgl.com.maerainha.R;
import app.format.PriceFormatter;

public final class DeliveryTaxEstimator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    public final AddressDialog host;
    public final Market market;

    public DeliveryTaxEstimator(Market market, AddressDialog addressDialog) {
        super(3);
        this.market = market;
        this.host = addressDialog;
    }

    @Override
    public final Object invoke(Object deliveryTax, Object roundTripTax, Object errorMessageOriginal) {
        double dt = ((Number) deliveryTax).doubleValue();
        double rt = ((Number) roundTripTax).doubleValue();
        String em = (String) errorMessageOriginal;
        String title, message;
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = com.google.gson.internal.b.a_4;
            if (shownDialog != null)
                shownDialog.dismiss();
        }
        AddressDialog addressDialog = host;
        if (em == null) {
            DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
            // The title names a pickup fee when the order's delivery method is drive-thru. It
            // names a delivery fee otherwise, including when no delivery method is set.
            if (deliveryMethod != null && deliveryMethod.isDrivethru())
                title = "taxa de Retirada";
            else
                title = "taxa de entrega";
            // The service tax is added to the shown values when the market sums it with the delivery tax.
            double tax;
            if (market.getShouldSumServiceWithDeliveryTax())
                tax = market.getServiceTax() + dt;
            else
                tax = dt;
            // A round-trip tax of zero or less falls back to the single-tax message. The
            // round-trip message gets the round-trip value first and the one-way value second, and
            // both include the service tax when summing is on.
            if (rt > 0.0) {
                double roundTrip = market.getShouldSumServiceWithDeliveryTax() ? market.getServiceTax() + rt : rt;
                message = addressDialog.context.getString(R.string.round_trip_full_address_tax_message, title,
                        PriceFormatter.format(Double.valueOf(roundTrip)), PriceFormatter.format(Double.valueOf(tax)));
            } else
                message = addressDialog.context.getString(R.string.tax_full_address_tax_message, title,
                        PriceFormatter.format(Double.valueOf(tax)));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "if (roundTrip > 0) {\n   \u2026  )\n                    }");
            // The listener receives the raw dt and rt, not the summed values shown in the message.
            AlertDialogs.showYesNoDialog(addressDialog.context,
                    title, message, new TaxConfirmListener(dt, rt, market, addressDialog));
        } else {
            Context context = addressDialog.context;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            Log.d("A", "Ocorreram problemas ao estimar o valor da sua entrega.");
            Toast aest = app.ui.ViewBindings.currentToast;
            if (aest != null)
                aest.cancel();
            app.ui.ViewBindings.currentToast = null;
            Toast aest2 = Toast.makeText(context, "Ocorreram problemas ao estimar o valor da sua entrega.", Toast.LENGTH_LONG);
            app.ui.ViewBindings.currentToast = aest2;
            if (aest2 != null)
                aest2.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
