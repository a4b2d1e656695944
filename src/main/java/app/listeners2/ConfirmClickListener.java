/*
 * Dialog click listener with two jobs, picked by mode. Mode 0 saves the cart as a named list: it
 * trims the typed name, gathers the cart's product amounts, the current market id and the customer
 * id, then sends them through MarketApi with a SaveListV2ResultHandler. Any other mode passes the
 * clicked index and the matching list item to an optional two-argument callback.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.widget.EditText;

import api.MarketApi;
import app.crm.PreferencesStore;
import app.crm.BrandMarketCache;
import helpers.CustomerIdProvider;
import services.ServiceLocator;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.Market;
import com.caltanor.core.singletons.Cart;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * The meaning of first and second depends on mode. In mode 0, first is the name EditText and
     * second is the CartActivityV2. Otherwise, first is a nullable Function2 and second is the
     * List. The casts in onClick need the constructor arguments to match.
     */
    public final Object first;
    public final Object second;

    public ConfirmClickListener(int i, Object first, Object second) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i10 = this.mode;
        Object second = this.second;
        Object first = this.first;
        switch (i10) {
            case 0:
                EditText editText = (EditText) first;
                CartActivityV2 cartActivityV2 = (CartActivityV2) second;
                int i11 = CartActivityV2.$stable;
                Intrinsics.checkNotNullParameter(editText, "$edt");
                Intrinsics.checkNotNullParameter(cartActivityV2, "this$0");
                String listName = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
                ArrayList items = Cart.Companion.getInstance().getProductAmounts();
                // Load the current market from preferences when it is not cached yet
                Market market = BrandMarketCache.market;
                if (market == null) {
                    try {
                        String tag = CoreApplication.currentTag;
                        PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                        // An empty stored string skips parsing, so market stays null.
                        if (!(preferences.getString("CURRENT_MARKET_V20").length() == 0)) {
                            Market.Companion.getClass();
                            market = (Market) new com.google.gson.GsonBuilder().create().fromJson(preferences.getString("CURRENT_MARKET_V20"), Market.class);
                            BrandMarketCache.market = market;
                        }
                    } catch (Exception e) {
                        // A failed read or parse clears the cache instead of failing the click,
                        // and the list is still sent with an empty market id.
                        market = null;
                        BrandMarketCache.market = null;
                    }
                }
                String id2 = market != null ? market.getId() : null;
                if (id2 == null) {
                    id2 = "";
                }
                Number customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
                // Without a customer id nothing is sent, and the click has no effect.
                if (customerId != null) {
                    MarketApi.DefaultImpls.loadMarketSearchResults(ServiceLocator.Companion.getApi(), id2, null, listName, customerId.intValue(), items, false, new SaveListV2ResultHandler(cartActivityV2), 98);
                    return;
                }
                return;
            default:
                Function2 callback = (Function2) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(list, "$list");
                if (callback != null) {
                    // The dialog's index i is used as the list position, so it must be within the
                    // list. A negative button constant such as BUTTON_POSITIVE would make get
                    // throw.
                    callback.invoke(i, list.get(i));
                    return;
                }
                return;
        }
    }
}
