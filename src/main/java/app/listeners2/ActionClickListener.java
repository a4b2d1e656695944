/*
 * Handles button clicks for three dialogs, chosen by mode: the AddressActivity address dialog,
 * which saves street and number into ClientAddresss and requests a delivery estimate; a
 * CartActivityV2 preference input, which stores the typed text on a product and refreshes the
 * list; and a preference choice handed to Cart.applyPreferenceOption. The three Object fields
 * carry arguments specific to each mode, and onClick casts them back. Whoever builds the listener
 * must therefore pass the types that the chosen branch expects.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;

import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import services.ServiceLocator;
import app.ui.ViewBindings;
import app.ui.binding.AddressBinding;
import app.ui.binding.CartV2Binding;
import network.HtmlFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick: 0 for the address dialog, 1 for the cart preference input,
     * and any other value for Cart.applyPreferenceOption.
     */
    public final int mode;

    /**
     * The street EditText in mode 0, the input EditText in mode 1, and a Product otherwise.
     */
    public final Object first;

    /**
     * The number EditText in mode 0, a Product in mode 1, and a Cart otherwise.
     */
    public final Object second;

    /**
     * The AddressActivity in mode 0, the CartActivityV2 in mode 1, and a Function0 otherwise.
     */
    public final Object third;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Market market;
        String id;
        switch (this.mode) {
            case 0:
                EditText editText = (EditText) this.first;
                EditText editText2 = (EditText) this.second;
                AddressActivity addressActivity = (AddressActivity) this.third;
                boolean bool = AddressActivity.initialized;
                Intrinsics.checkNotNullParameter(editText, "$streetEditText");
                Intrinsics.checkNotNullParameter(editText2, "$numberEditText");
                Intrinsics.checkNotNullParameter(addressActivity, "this$0");
                ClientAddresss.Companion companion = ClientAddresss.Companion;
                // Street and number are stored before they are checked, so ClientAddresss keeps
                // what was typed even when the request below is skipped.
                companion.getInstance().setStreet(editText.getText().toString());
                companion.getInstance().setNumber(editText2.getText().toString());
                // If either field is blank, only the toast is shown and no
                // estimate is requested.
                if (kotlin.text.StringsKt.isBlank(editText2.getText().toString()) || kotlin.text.StringsKt.isBlank(editText.getText().toString())) {
                    Log.d("A", "Por favor, insira o número da rua.");
                    // Any toast still held in ViewBindings.currentToast is cancelled first, so the
                    // new one replaces it instead of queueing behind it. A duration of 1 is
                    // Toast.LENGTH_LONG.
                    Toast toast = ViewBindings.currentToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    ViewBindings.currentToast = null;
                    Toast toastMakeText = Toast.makeText(addressActivity, "Por favor, insira o número da rua.", 1);
                    ViewBindings.currentToast = toastMakeText;
                    if (toastMakeText != null) {
                        toastMakeText.show();
                    }
                } else {
                    String street = companion.getInstance().getStreet();
                    // A null street or number from the singleton is sent as an empty string.
                    String str2 = street == null ? "" : street;
                    String number = companion.getInstance().getNumber();
                    String str3 = number == null ? "" : number;
                    loadMarket:
                    {
                        // The market comes from BrandMarketCache when that is set. Otherwise it is
                        // parsed with Gson from the JSON stored under CURRENT_MARKET_V20 and then
                        // cached. An empty stored string gives no market. A parse failure clears
                        // the cache, so the fall-through read below also yields null.
                        if (BrandMarketCache.market == null) {
                            try {
                                String str = CoreApplication.currentTag;
                                PreferencesStore database = CoreApplication.Companion.getDatabase();
                                if (database.getString("CURRENT_MARKET_V20").length() == 0) {
                                    market = null;
                                    break loadMarket;
                                }
                                Market.Companion companion2 = Market.Companion;
                                String string = database.getString("CURRENT_MARKET_V20");
                                companion2.getClass();
                                market = (Market) new com.google.gson.GsonBuilder().create().fromJson(string, Market.class);
                                BrandMarketCache.market = market;
                                break loadMarket;
                            } catch (Exception unused) {
                                BrandMarketCache.market = null;
                            }
                        }
                        market = BrandMarketCache.market;
                    }
                    // Without a market or a market id, "0" is sent as the market id.
                    if (market == null || (id = market.getId()) == null) {
                        id = "0";
                    }
                    // binding is a late-initialized property, so reading it before the activity
                    // has set it throws.
                    AddressBinding addressBinding = addressActivity.binding;
                    if (addressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The postal code field is passed through HtmlFormatter.digitsOnly before it
                    // is sent.
                    String strP = HtmlFormatter.digitsOnly(addressBinding.editTextCEP.getText().toString());
                    int neighborhoodId = companion.getInstance().getNeighborhoodId();
                    DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
                    // When the current order has no delivery method, 0 is sent as its id.
                    int id2 = deliveryMethod != null ? deliveryMethod.getId() : 0;
                    com.google.gson.internal.b.u(addressActivity);
                    // DeliveryEstimateCallback receives the activity together with the resolved
                    // market, which may be null.
                    ServiceLocator.INSTANCE.getApi().loadFullAddressTax(str2, str3, neighborhoodId, strP, id, id2, new DeliveryEstimateCallback(addressActivity, market));
                }
                break;
            case 1:
                EditText editText3 = (EditText) this.first;
                Product product = (Product) this.second;
                CartActivityV2 cartActivityV2 = (CartActivityV2) this.third;
                int i9 = CartActivityV2.initialIndex;
                Intrinsics.checkNotNullParameter(editText3, "$input");
                Intrinsics.checkNotNullParameter(product, "$product");
                Intrinsics.checkNotNullParameter(cartActivityV2, "this$0");
                // The raw, untrimmed text is stored as the product's preference in the Cart
                // singleton.
                Cart.Companion.getInstance().setPreference(product, editText3.getText().toString());
                CartV2Binding cartV2Binding = cartActivityV2.binding;
                if (cartV2Binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = cartV2Binding.recyclerView.getAdapter();
                if (adapter != null) {
                    // Every row is rebound so the changed preference is drawn. A missing adapter
                    // is skipped.
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                // i is the which value Android passes for the clicked button or list item, and it
                // is forwarded unchanged.
                Cart.applyPreferenceOption((Product) this.first, (Cart) this.second, (Function0) this.third, i);
                break;
        }
    }

    /**
     * The three payloads come first and the mode comes last, the reverse of CartClickListener.
     */
    public ActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
