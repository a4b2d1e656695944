package app.checkout;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.TimeZone;

import app.crm.BrandMarketCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Yes" of the full-address fee question in AddressDialog: the fee (and a positive round trip)
 * go on the chosen delivery method, the market becomes the current one, and the dialog reports
 * back to its caller.
 */
public final class TaxConfirmListener extends Lambda implements Function0 {
    public final double tax;
    public final double roundTrip;
    public final Market market;
    public final AddressDialog host;

    public TaxConfirmListener(double tax, double roundTrip, Market market, AddressDialog addressDialog) {
        super(0);
        this.tax = tax;
        this.roundTrip = roundTrip;
        this.market = market;
        this.host = addressDialog;
    }

    @Override
    public final Object invoke() {
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        if (deliveryMethod != null) {
            deliveryMethod.setTax(this.tax);
            if (this.roundTrip > 0.0d) {
                deliveryMethod.setRoundTrip(this.roundTrip);
            }
        }
        BrandMarketCache.market = this.market;
        // As in DeliveryMethodSelectedCallback: storing the market and its time zone is best
        // effort.
        try {
            CoreApplication.Companion.getPreferences().putString("CURRENT_MARKET_V20", new com.google.gson.GsonBuilder().create().toJson(this.market));
            if (this.market.getTimeZone() != null) {
                TimeZone.setDefault(TimeZone.getTimeZone(this.market.getTimeZone()));
            }
        } catch (Exception unused) {
        }
        this.host.notifyAndDismiss();
        return Unit.INSTANCE;
    }
}
