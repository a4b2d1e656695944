/*
 * One dialog click listener whose `mode` picks what a click does, while `payload` and `owner` hold
 * that mode's data and are cast inside each branch. Modes 0 and 2 take the product list tapped in
 * the dialog and send a market search request for it with the current customer's id, refreshing
 * the cart or the product detail screen in the callback. Mode 1 stores a product note in the cart.
 * Mode 3 loads a list's order items by the customer's phone digits. Mode 4 and every other mode
 * hand the choice or the typed text to a Kotlin function.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.widget.EditText;

import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import app.ui.binding.ActivityMarketInfoBinding;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductListActivity;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.ProductList;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

import java.util.ArrayList;
import java.util.List;

import api.MarketApi;
import network.HtmlFormatter;
import services.ServiceLocator;
import helpers.CustomerIdProvider;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 4 have their own cases, and every other value, negative
     * ones included, takes the default text-input case.
     */
    public final int mode;

    /**
     * Their types depend on mode: a List, EditText or ProductList for payload, and an activity,
     * Product or Kotlin function for owner. A wrong pairing fails with ClassCastException at the
     * cast.
     */
    public final Object payload;
    public final Object owner;

    public DialogClickHandler(int mode, Object payload, Object owner) {
        this.mode = mode;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Shortcut for mode 4: a list of choices and a two-argument callback that receives the index
     * and the chosen item.
     */
    public DialogClickHandler(List payload, kotlin.jvm.functions.Function2 owner) {
        this.mode = 4;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ServiceLocator.Companion apiClient = ServiceLocator.Companion;
        switch (mode) {
            case 0:
                // `which` is used as the index of the tapped row, so this branch expects to be the
                // listener for the dialog's item list.
                final List marketLists = (List) payload;
                final CartActivityV2 activity = (CartActivityV2) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marketLists, "$lists");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                final ProductList selectedList = (ProductList) marketLists.get(which);
                int i = CartActivityV2.initialIndex;

                final int listId = selectedList.getId();
                final String listName = selectedList.getName();

                // The stored market is parsed from JSON only when the cache is empty. An empty
                // stored string or a parse exception leaves the cache null, so the next click
                // reads the store again.
                if (BrandMarketCache.market == null) {
                    try {
                        Market market = null;
                        String currentTag = CoreApplication.currentTag;
                        PreferencesStore database = CoreApplication.ServiceLocator.getDatabase();
                        if (database.getString("CURRENT_MARKET_V20").length() != 0) {
                            String marketJson = database.getString("CURRENT_MARKET_V20");
                            market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                        }
                        BrandMarketCache.market = market;
                    } catch (Exception e) {
                        BrandMarketCache.market = null;
                    }
                }
                Market currentMarket = BrandMarketCache.market;
                final String storedMarketId = (currentMarket != null ? currentMarket.getId() : null);

                // Without a market the request still goes out, with an empty market id.
                String marketId = storedMarketId != null ? storedMarketId : "";

                Customer.Companion companion2 = Customer.Companion;
                Number customerId = CustomerIdProvider.getCustomerId(companion2);
                // With no customer id the click does nothing and no request is sent.
                if (customerId != null) {
                    int customerIdValue = customerId.intValue();

                    // The whole cart's product amounts are sent for the chosen list, and
                    // CartRefreshCallback gets the activity so it can update the cart screen when
                    // the response arrives.
                    ArrayList productAmounts = Cart.Companion.getInstance().getProductAmounts();
                    boolean b = true;

                    CartRefreshCallback callback = new CartRefreshCallback(activity);

                    MarketApi.DefaultImpls.loadMarketSearchResults(apiClient.getApi(), marketId, listId, listName,
                            customerIdValue, productAmounts, b, callback, 32);
                    break;
                } else {
                    break;
                }
            case 1:
                EditText input = (EditText) payload;
                Product product = (Product) owner;
                int d = ProductDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "$input");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "$product");
                Cart.Companion.getInstance().setPreference(product, input.getText().toString());
                break;
            case 2:
                List lists = (List) payload;
                ProductDetailActivity activity2 = (ProductDetailActivity) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lists, "$lists");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                ProductList chosenList = (ProductList) lists.get(which);
                int d2 = ProductDetailActivity.DEFAULT_INDEX;
                int listId2 = chosenList.getId();
                String listName2 = chosenList.getName();

                // The market id comes from the activity here, not from the cached market used in
                // mode 0.
                String marketId2 = activity2.resolveMarketId();

                Customer.Companion companion3 = Customer.Companion;
                Number customerIdNumber = CustomerIdProvider.getCustomerId(companion3);
                if (customerIdNumber != null) {
                    int customerId2 = customerIdNumber.intValue();
                    final ArrayList products = activity2.products;
                    ActivityMarketInfoBinding binding = activity2.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only the product on the pager's current page is sent, as a single map. Its
                    // amount is at least 1: a product with 0 in the cart sends amount 1, one with
                    // 3 sends 3.
                    final Product product2 = (Product) products.get(binding.productsPager.getCurrentItem());
                    Integer pid = product2.getId();
                    kotlin.Pair pair1 = new kotlin.Pair<>("product_id", pid);
                    Integer amount = Math.max(product2.getAmountInCart(), 1);
                    kotlin.Pair pair2 = new kotlin.Pair<>("amount", amount);
                    kotlin.Pair[] entries = new kotlin.Pair[]{pair1, pair2};
                    List productEntries = kotlin.collections.CollectionsKt.listOf(kotlin.collections.MapsKt.mapOf(entries));

                    ProductDetailRefreshCallback callback2 = new ProductDetailRefreshCallback(activity2);

                    MarketApi.DefaultImpls.loadMarketSearchResults(apiClient.getApi(), marketId2, listId2, listName2,
                            customerId2, productEntries, false, callback2, 96);
                }
                break;
            case 3:
                ProductList list = (ProductList) payload;
                ProductListActivity activity3 = (ProductListActivity) owner;
                int d3 = ProductListActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$list");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity3, "this$0");
                int listId3 = list.getId();
                Customer.Companion companion4 = Customer.Companion;
                // Non-digit characters are stripped from the current customer's phone before it is
                // sent along with the list id.
                String phone = HtmlFormatter.digitsOnly(companion4.getCurrentCustomer().getPhoneNumber());

                ProductListRefreshCallback callback3 = new ProductListRefreshCallback(activity3);

                apiClient.getApi().loadOrderItems(listId3, phone, callback3);
                break;
            case 4:
                final List items = ((List) payload);
                kotlin.jvm.functions.Function2 listener = (kotlin.jvm.functions.Function2) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$list");
                // A null callback makes the tap a no-op; otherwise it receives the boxed index and
                // the item at that index.
                if (listener != null) {
                    Object chosenItem = items.get(which);
                    listener.invoke(which, chosenItem);
                }
                break;
            default:
                // Any mode outside 0 to 4 lands here: the EditText's current text is passed to the
                // one-argument callback, if there is one.
                final EditText textInput = (EditText) payload;
                kotlin.jvm.functions.Function1 listener2 = (kotlin.jvm.functions.Function1) owner;

                final String text = textInput.getText().toString();
                if (listener2 != null)
                    listener2.invoke(text);

                break;

        }
    }
}
