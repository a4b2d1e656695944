/*
 * Handles the market lookup result for the address screen. On success it caches the market, saves
 * it as JSON under a fixed preference key and applies its time zone, then either opens products
 * directly or starts one of three drive-thru paths chosen by the market's restrictions. An error
 * only closes the dialog in the static field.
 */
package app.listeners2;

import android.app.Dialog;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.enums.DeliveryType;
import com.caltanor.core.model.Market;
import com.caltanor.core.singletons.Cart;

import app.crm.BrandMarketCache;
import dialogs.DeliveryTypeDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.TimeZone;

public final class MarketSelectedCallback extends Lambda implements Function2 {
    public final AddressActivity activity;
    public final boolean skipAddressCheck;

    public MarketSelectedCallback(AddressActivity addressActivity, boolean skipAddressCheck) {
        super(2);
        this.skipAddressCheck = skipAddressCheck;
        this.activity = addressActivity;
    }

    @Override
    public final Object invoke(Object marketValue, Object errorValue) {
        Market market = (Market) marketValue;
        String error = (String) errorValue;
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            Dialog loadingDialog = com.google.gson.internal.b.a_4;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        if (error == null) {
            BrandMarketCache.market = market;
            try {
                String databaseTag = CoreApplication.uniqueDeviceId;
                // ShareProductListAction reads this same key back when the market cache is empty.
                CoreApplication.Companion.getDatabase().putString("CURRENT_MARKET_V20", new com.google.gson.GsonBuilder().create().toJson(market));
                if (market != null) {
                    String timeZone = market.getTimeZone();
                    if (timeZone != null) {
                        // An unrecognized zone id makes TimeZone.getTimeZone return GMT, which
                        // then becomes the default.
                        TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
                    }
                }
            } catch (Exception unused) {
            }
            boolean skip = this.skipAddressCheck;
            AddressActivity addressActivity = this.activity;
            // With skipAddressCheck set, products open even when the market is null.
            if (skip) {
                AddressActivity.openProducts(addressActivity);
            } else if (market != null) {
                // The document restriction is checked before the person-type restriction; both
                // paths pass DRIVETHRU as the delivery type.
                if (market.getRestrictDeliveryMethodsByDocument()) {
                    DeliveryType type = DeliveryType.DRIVETHRU;
                    boolean flag = AddressActivity.initialized;
                    addressActivity.getClass();
                    new DeliveryTypeDialog(addressActivity, new AddressConfirmer(addressActivity, type)).show();
                } else if (market.getRestrictDeliveryMethodsByPersonType()) {
                    DeliveryType type = DeliveryType.DRIVETHRU;
                    boolean flag = AddressActivity.initialized;
                    addressActivity.askPersonType(type);
                } else {
                    // Without either restriction, wholesale mode is turned off before the delivery
                    // flow starts.
                    Cart.Companion.getInstance().setWholeSaleMode(false);
                    AddressActivity.startDeliveryFlow(addressActivity, DeliveryType.DRIVETHRU, null, 6);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
