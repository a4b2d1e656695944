/*
 * Handles clicks in dialogs of CartActivity and ZoomboxUserRegistrationActivity, with the branch
 * chosen by mode. Modes 0 and 1 both resolve the current market and the customer id, then call
 * MarketApi.loadMarketSearchResults with the cart's product amounts. Mode 0 sends a typed name, no
 * list id and a false flag, and SaveListResultHandler handles the result. Mode 1 sends the id and
 * name of the tapped ProductList and a true flag, and ListResultHandler handles the result. Mode 2
 * starts a prepared Intent, and any other mode forwards the tapped index and item to a Function2.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.CartActivity;
import com.caltanor.core.activities.crm.ZoomboxUserRegistrationActivity;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.ProductList;
import com.caltanor.core.singletons.Cart;

import api.MarketApi;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import helpers.CustomerIdProvider;
import services.ServiceLocator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CartClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 saves under a typed name, 1 picks an existing list, 2 starts an activity, and any other
     * value calls back with the tapped item.
     */
    public final int mode;

    /**
     * An EditText in mode 0, a List of ProductList in mode 1, a ZoomboxUserRegistrationActivity in
     * mode 2, and a possibly null Function2 otherwise.
     */
    public final Object first;

    /**
     * The CartActivity in modes 0 and 1, an Intent in mode 2, and a List otherwise.
     */
    public final Object second;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Starts as null, so an empty stored market string, which leaves the block early, leaves
        // it null.
        Market market = null;
        String id;
        ServiceLocator marketRepository = ServiceLocator.INSTANCE;
        switch (this.mode) {
            case 0:
                EditText editText = (EditText) this.first;
                CartActivity cartActivity = (CartActivity) this.second;
                int i9 = CartActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(editText, "$edt");
                Intrinsics.checkNotNullParameter(cartActivity, "this$0");
                // Surrounding spaces are trimmed, so "  Weekly  " is sent as "Weekly".
                String strN0 = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
                ArrayList productAmounts = Cart.Companion.getInstance().getProductAmounts();
                loadMarket:
                {
                    // Checks BrandMarketCache first, otherwise parses the JSON under
                    // CURRENT_MARKET_V20 with Gson and caches it. On a parse error the cache is
                    // cleared and the read below gives null.
                    if (BrandMarketCache.market == null) {
                        try {
                            String str = CoreApplication.currentTag;
                            PreferencesStore database = CoreApplication.Companion.getDatabase();
                            if (database.getString("CURRENT_MARKET_V20").length() == 0) {
                                break loadMarket;
                            }
                            Market.Companion companion = Market.Companion;
                            String string = database.getString("CURRENT_MARKET_V20");
                            companion.getClass();
                            market = (Market) new com.google.gson.GsonBuilder().create().fromJson(string, Market.class);
                            BrandMarketCache.market = market;
                            break loadMarket;
                        } catch (Exception unused) {
                            BrandMarketCache.market = null;
                        }
                    }
                    market = BrandMarketCache.market;
                }
                // Without a market id, an empty string is sent.
                if (market == null || (id = market.getId()) == null) {
                    id = "";
                }
                Number numberK = CustomerIdProvider.getCustomerId(Customer.Companion);
                // With no customer id, nothing is requested and the click has no further effect.
                if (numberK != null) {
                    // The arguments are the service, the market id, no list id, the name, the
                    // customer id, the product amounts and false, followed by the handler. 98 is
                    // passed through as the final argument.
                    MarketApi.DefaultImpls.loadMarketSearchResults(marketRepository.getService(), id, null, strN0, numberK.intValue(), productAmounts, false, new SaveListResultHandler(cartActivity), 98);
                    break;
                }
                break;
            case 1:
                List list = (List) this.first;
                CartActivity cartActivity2 = (CartActivity) this.second;
                Intrinsics.checkNotNullParameter(list, "$lists");
                Intrinsics.checkNotNullParameter(cartActivity2, "this$0");
                // i is the position of the tapped item, so it must be a valid index into list. A
                // button press, whose which value is negative, would throw here.
                ProductList productList = (ProductList) list.get(i);
                int i10 = CartActivity.defaultFlags;
                int id3 = productList.getId();
                String name = productList.getName();
                loadMarket:
                {
                    if (BrandMarketCache.market == null) {
                        try {
                            String str2 = CoreApplication.currentTag;
                            PreferencesStore database2 = CoreApplication.Companion.getDatabase();
                            if (database2.getString("CURRENT_MARKET_V20").length() == 0) {
                                break loadMarket;
                            }
                            Market.Companion companion2 = Market.Companion;
                            String string2 = database2.getString("CURRENT_MARKET_V20");
                            companion2.getClass();
                            market = (Market) new com.google.gson.GsonBuilder().create().fromJson(string2, Market.class);
                            BrandMarketCache.market = market;
                            break loadMarket;
                        } catch (Exception unused2) {
                            BrandMarketCache.market = null;
                        }
                    }
                    market = BrandMarketCache.market;
                }
                if (market == null || (id = market.getId()) == null) {
                    id = "";
                }
                Number numberK2 = CustomerIdProvider.getCustomerId(Customer.Companion);
                if (numberK2 != null) {
                    int iIntValue = numberK2.intValue();
                    ArrayList productAmounts2 = Cart.Companion.getInstance().getProductAmounts();
                    // Unlike mode 0, the product amounts are read only after a customer id is
                    // found. 32 is passed through as the final argument.
                    MarketApi.DefaultImpls.loadMarketSearchResults(marketRepository.getService(), id, id3, name, iIntValue, productAmounts2, true, new ListResultHandler(cartActivity2), 32);
                }
                break;
            case 2:
                ZoomboxUserRegistrationActivity zoomboxUserRegistrationActivity = (ZoomboxUserRegistrationActivity) this.first;
                Intent intent = (Intent) this.second;
                Intrinsics.checkNotNullParameter(zoomboxUserRegistrationActivity, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                // Unlike the other branches, this one also requires a non-null dialog.
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                zoomboxUserRegistrationActivity.startActivity(intent);
                break;
            default:
                Function2 function2 = (Function2) this.first;
                List list2 = (List) this.second;
                Intrinsics.checkNotNullParameter(list2, "$list");
                // A null callback turns the tap into a no-op, and list.get(i) is reached only when
                // a callback is set.
                if (function2 != null) {
                    function2.invoke(Integer.valueOf(i), list2.get(i));
                }
                break;
        }
    }

    /**
     * The mode comes first here, followed by the two payloads.
     */
    public CartClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }
}
