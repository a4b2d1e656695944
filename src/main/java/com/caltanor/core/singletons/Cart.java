/*
 * Holds the shopping cart as an ordered map from product id to the product and its amount. Side
 * maps keep each product's first origin and its preference text. After most edits the whole
 * singleton is written as JSON to the preferences store. Companion.getInstance picks the cart to
 * use: a separate editing cart while a stored order is being edited, otherwise the singleton read
 * back from storage. Adding goes addProduct, then an optional preference dialog, then
 * putProductInCart; amount changes go changeProductAmount, then setProductAmount, and both paths
 * are checked against the item limits of the editing order or delivery method and against stock.
 * Server refreshes (renewPrices, addProductsList) reload products by id and rebuild the map, and
 * the formatting methods turn it into lists and JSON for orders and analytics.
 */
package com.caltanor.core.singletons;

import app.ui.ViewBindings;

import kotlin.Pair;
import kotlin.Unit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import c8.ApiResult;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.AppEnvironment;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.enums.KindForPromotionCalculation;
import com.caltanor.core.enums.OrderItemOrigin;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.ItemPreferenceOptions;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.brand.Module;
import com.caltanor.core.model.impulse.ImpulseRecommendation;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.orders.model.OrderItem;
import com.caltanor.core.orders.model.OrderTypeToken;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Offer;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.products.model.PromotionTableRow;

import app.crm.BrandMarketCache;
import app.crm.CartViewEvent;
import app.crm.PreferencesStore;

import app.crm2.AnalyticsLogger;
import app.crm2.CartValidator;

import app.checkout.AddressDialog;
import app.checkout.OfferRecommendedTakeMoreSheet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.ExceptionsKt;

import network.ApiCaller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import caltanor.fgl.com.maerainha.R;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

import support.AppConfig;

import http.ApiRequest;
import http.ApiResponse;

import services.ServiceLocator;

import api.MarketApi;

public final class Cart {
    /**
     * Cart returned by getInstance while editingOrder is set. It is created empty on first need
     * and then reused for later editing sessions.
     */
    private static Cart editingInstance;
    /**
     * Order being edited, loaded lazily from "CURRENT_EDITING_ORDER_V20". While it is non-null,
     * getInstance returns the editing cart and the item limits read this order first.
     */
    private static Order editingOrder;
    /**
     * Normal cart, filled by Companion.loadCart. saveCart always serializes this instance,
     * whichever cart was changed.
     */
    private static Cart singleton;
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    private OrderItemOrigin origin;
    private boolean wholeSaleMode;
    /**
     * Product id to (product, amount). Insertion order is kept, so every list and JSON array built
     * from it follows the order in which products first entered, or the server order after
     * applyRenewedMixes.
     */
    private Map<Integer, Pair<Product, Integer>> cart = new LinkedHashMap<>();
    /**
     * Product id to (text built from the option dialog, free value set by setPreference). Either
     * half may be null.
     */
    private Map<Integer, Pair<String, String>> preferences = new LinkedHashMap<>();
    /**
     * Product id to the origin given when the product first entered the cart. The add and set
     * methods never overwrite an existing entry.
     */
    private Map<Integer, OrderItemOrigin> origins = new LinkedHashMap<>();

    public static final Cart getEditingInstance() {
        return editingInstance;
    }

    public static final Order getEditingOrder() {
        return editingOrder;
    }

    /**
     * Static accessor that lets the anonymous callbacks below read the private origin field.
     */
    public static final OrderItemOrigin getOrigin(Cart cart) {
        return cart.origin;
    }

    public static final Cart getSingleton() {
        return singleton;
    }

    public static final void setEditingInstance(Cart editingInstance) {
        Cart.editingInstance = editingInstance;
    }

    public static final void setEditingOrder(Order editingOrder) {
        Cart.editingOrder = editingOrder;
    }

    public static final void setSingleton(Cart singleton) {
        Cart.singleton = singleton;
    }

    /**
     * Lowers the product's amount by one. Amount 3 becomes 2 and is put back with the given
     * product object. Amount 1 gives 0, so the product, its origin and its preference are dropped.
     * A product not in the cart gives -1, and the removals change nothing. In every case the
     * adult-check flag is reset and the cart is saved.
     */
    public static void decrementProduct(Cart cart, Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        int id = product.getId();

        Pair pair = cart.cart.get(id);
        int amount;
        if (pair != null) {
            amount = ((Number) pair.getSecond()).intValue();
        } else {
            amount = 0;
        }

        int newAmount = amount - 1;
        if (newAmount < 1) {
            cart.cart.remove(id);
            cart.origins.remove(id);
            cart.preferences.remove(id);
            // Each change to the cart's contents in this class clears CartValidator's adult-check
            // flag.
            CartValidator.adultCheckPassed = false;
        } else if (amount != 0) {
            CartValidator.adultCheckPassed = false;
            cart.cart.put(id, new Pair<>(product, newAmount));
        }

        saveCart();
    }

    /**
     * Writes the static singleton as JSON under "CURRENT_CART_V200". serializeNulls and complex
     * map key serialization must stay matched with loadCart, which reads with the same builder
     * settings. Failures are only logged, so a failed write leaves the previously stored cart in
     * place.
     */
    public static void saveCart() {
        try {
            PreferencesStore database = CoreApplication.ServiceLocator.getDatabase();
            GsonBuilder builder = new GsonBuilder();
            builder.serializeNulls();
            builder.enableComplexMapKeySerialization();
            Gson gson = builder.create();
            database.putString("CURRENT_CART_V200", gson.toJson(singleton));
            Log.d("CART JSON", gson.toJson(singleton));
        } catch (Exception exp) {
            Log.d("CART ERROR", ExceptionsKt.stackTraceToString(exp));
            exp.printStackTrace();
        }
    }

    /**
     * Builds one map per entry with the product id as a string and the product's total in cart, in
     * cart order. Amounts are not included.
     */
    public final ArrayList toAnalyticsItems() {
        Iterable<Pair<Product, Integer>> items = cart.values();
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

        for (Pair it : items) {
            Map map = MapsKt.mapOf(
                    new Pair<>("item_id", String.valueOf(((Product) it.getFirst()).getId())),
                    new Pair<>("total_price", ((Product) it.getFirst()).getTotalInCart()));
            destination.add(map);
        }

        return destination;
    }

    /**
     * The three JSON arrays below walk the same map in the same order, so index i of the ids,
     * amounts and prices arrays describes the same product. Example: entries 5 to (p, 2) and 9 to
     * (q, 1) give ids [5,9] and amounts [2,1].
     */
    public final String getAmountsJson() {
        Collection list = new ArrayList<>(cart.size());
        for (Map.Entry<Integer, Pair<Product, Integer>> entry : cart.entrySet()) {
            list.add(((Number) entry.getValue().getSecond()).intValue());
        }

        String json = new JSONArray(list).toString();
        Intrinsics.checkNotNullExpressionValue(json, "JSONArray(list).toString()");
        return json;
    }

    /**
     * Each price is the product's getTotalInCart value, not its unit price.
     */
    public final String getPricesJson() {
        Collection list = new ArrayList<>(cart.size());
        for (Map.Entry<Integer, Pair<Product, Integer>> entry : cart.entrySet()) {
            list.add(entry.getValue().getFirst().getTotalInCart());
        }

        String json = new JSONArray(list).toString();
        Intrinsics.checkNotNullExpressionValue(json, "JSONArray(list).toString()");
        return json;
    }

    public final String getCartIdsJson() {
        Collection list = new ArrayList<>(cart.size());
        for (Map.Entry<Integer, Pair<Product, Integer>> entry : cart.entrySet()) {
            list.add(((Number) entry.getKey()).intValue());
        }

        String json = new JSONArray(list).toString();
        Intrinsics.checkNotNullExpressionValue(json, "JSONArray(list).toString()");
        return json;
    }

    /**
     * Example: the entry 5 to (p, 2) gives [{"id":5,"quantity":2}], because org.json turns each
     * map into an object.
     */
    public final String getCartJsonWithQuantities() {
        Collection list = new ArrayList<>(cart.size());
        for (Map.Entry<Integer, Pair<Product, Integer>> entry : cart.entrySet()) {
            Product product = entry.getValue().getFirst();
            list.add(MapsKt.mapOf(
                    new Pair<>("id", product.getId()),
                    new Pair<>("quantity", entry.getValue().getSecond())));
        }

        String json = new JSONArray(list).toString();
        Intrinsics.checkNotNullExpressionValue(json, "JSONArray(map).toString()");
        return json;
    }

    /**
     * Runs when an option is tapped in showPreferenceDialog. It stores "question: option" as the
     * first half of the preference, keeps any value set earlier by setPreference, and saves before
     * running the callback. Example: question "Size" with options ["S","L"] and index 1 gives
     * "Size: L". A missing question or option list is concatenated as the text "null".
     */
    public static void applyPreferenceOption(Product product, Cart cart, Function0<Unit> callBack, int selectedIndex) {
        Intrinsics.checkNotNullParameter(product, "$product");
        Intrinsics.checkNotNullParameter(cart, "this$0");
        ItemPreferenceOptions preferencesOptions = product.getPreferencesOptions();
        String question = preferencesOptions != null ? preferencesOptions.getQuestion() : null;

        ItemPreferenceOptions preferencesOptions1 = product.getPreferencesOptions();
        List<String> options;
        String optionItem;
        if (preferencesOptions1 != null && (options = preferencesOptions1.getOptions()) != null) {
            optionItem = options.get(selectedIndex);
        } else {
            optionItem = null;
        }

        String text = question + ": " + optionItem;

        Pair pair = cart.preferences.get(product.getId());
        String price = null;
        if (pair != null) {
            price = (String) pair.getSecond();
        }
        cart.preferences.put(product.getId(), new Pair<>(text, price));
        saveCart();
        if (callBack != null) {
            callBack.invoke();
        }
    }

    /**
     * Returns 0 when the product is not in the cart.
     */
    public final int getAmountInCart(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        int id = product.getId();

        Pair pair = cart.get(id);
        return pair != null ? ((Number) pair.getSecond()).intValue() : 0;
    }

    /**
     * Builds the item list for a new order, one map per entry in cart order. Each map holds the
     * unit price, amount, line total, and whether a CRM offer is attached. It also holds the first
     * origin's string value, or an empty string without one, and the id of the highest-priority
     * offer, or null without one. The two preference halves are joined by a newline with null
     * halves as empty text, so ("Size: L", null) becomes "Size: L\n", and a product without a
     * preference gets "".
     */
    public final ArrayList getFormattedItems() {
        Iterable<Pair<Product, Integer>> items = cart.values();
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

        for (Pair it : items) {
            Product product = (Product) it.getFirst();
            int currentAmount = ((Number) it.getSecond()).intValue();
            Pair preferenceAndValue = this.preferences.get(product.getId());
            String preference = preferenceAndValue != null
                    ? CollectionsKt.joinToString(TuplesKt.toList(preferenceAndValue), "\n", "", "", -1, "...",
                            new Function1<String, CharSequence>() {
                                @Override
                                public CharSequence invoke(String value) {
                                    return value != null ? value : "";
                                }
                            })
                    : "";

            OrderItemOrigin itemOrigin = this.origins.get(product.getId());
            double total = product.getTotalInCart();
            String desc = product.getDescription();
            String origin = "";
            if (itemOrigin != null) {
                String stringValue = itemOrigin.getStringValue();
                if (stringValue != null) {
                    origin = stringValue;
                }
            }

            Offer highestPriorityOffer = product.getHighestPriorityOffer();
            Integer offerId = highestPriorityOffer != null ? Integer.valueOf(highestPriorityOffer.getId()) : null;

            Map map = MapsKt.mapOf(
                    new Pair<>("item_id", product.getId()),
                    new Pair<>("preferences", preference),
                    new Pair<>("price", product.getPrice()),
                    new Pair<>("amount", currentAmount),
                    new Pair<>("total_price", total),
                    new Pair<>("used_crm", product.getOfferCRM() != null),
                    new Pair<>("origin", origin),
                    new Pair<>("offer_id", offerId),
                    new Pair<>("description", desc));
            destination.add(map);
        }

        return destination;
    }

    /**
     * Builds the item list while an order is being edited. Items already on the order come first,
     * in the order's sequence, each with the amount now in the cart and its original amount. Cart
     * products not on the order follow in cart order with original_amount 0. Example: order items
     * 4 (original amount 2) and 8, with a cart holding 4 to 3 and 11 to 1, give 4 with amount 3,
     * then 8 with amount 0 and total 0, then 11. Without an editing order only the second part is
     * built, covering the whole cart.
     */
    public final ArrayList getFormattedOrderItems() {
        Order editing = editingOrder;
        Integer zero = 0;
        List<OrderItem> orderItems;
        ArrayList editingFormatted;
        if (editing != null && (orderItems = editing.getOrderItems()) != null) {
            ArrayList alreadyOnOrderItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderItems, 10));

            for (OrderItem it : orderItems) {
                Pair productAndAmount = this.cart.get(it.getItemId());
                Product product = null;
                if (productAndAmount != null) {
                    product = (Product) productAndAmount.getFirst();
                }

                int amount = productAndAmount != null ? ((Number) productAndAmount.getSecond()).intValue() : 0;
                // When the product has left the cart, the total falls back to the Integer 0.
                Number total = product != null ? (Number) Double.valueOf(product.getTotalInCart()) : zero;

                Pair preferenceAndValue = this.preferences.get(it.getItemId());
                String preference = "";
                if (preferenceAndValue != null) {
                    preference = CollectionsKt.joinToString(TuplesKt.toList(preferenceAndValue), "\n", "", "", -1, "...",
                            new Function1<String, CharSequence>() {
                                @Override
                                public CharSequence invoke(String value) {
                                    return value != null ? value : "";
                                }
                            });
                }

                // Once the product is no longer in the cart, the price comes from the order item
                // itself and free delivery is reported as false.
                Double price = product != null ? product.getPrice() : it.getPrice();
                Boolean hasFreeDelivery = product != null ? product.getHasFreeDelivery() : false;
                Offer highestPriorityOffer;
                Integer offerId;
                if (product != null && (highestPriorityOffer = product.getHighestPriorityOffer()) != null) {
                    offerId = highestPriorityOffer.getId();
                } else {
                    offerId = null;
                }

                Map formatted = MapsKt.mapOf(
                        new Pair<>("item_id", it.getItemId()),
                        new Pair<>("preferences", preference),
                        new Pair<>("price", price),
                        new Pair<>("amount", amount),
                        new Pair<>("total_price", total),
                        new Pair<>("original_amount", it.getOriginalAmount()),
                        new Pair<>("has_free_delivery", hasFreeDelivery),
                        new Pair<>("offer_id", offerId));
                alreadyOnOrderItems.add(formatted);
            }

            editingFormatted = (ArrayList) CollectionsKt.toMutableList(alreadyOnOrderItems);
        } else {
            editingFormatted = new ArrayList<>();
        }

        Order editing1 = editingOrder;
        List<OrderItem> orderItems1;
        List ids;
        if (editing1 != null && (orderItems1 = editing1.getOrderItems()) != null) {
            ArrayList itemIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderItems1, 10));
            ids = itemIds;
            for (OrderItem it : orderItems1) {
                itemIds.add(Integer.valueOf(it.getItemId()));
            }
        } else {
            ids = EmptyList.INSTANCE;
        }

        ArrayList newPairs = new ArrayList<>();
        for (Pair<Product, Integer> it : cart.values()) {
            // A cart product counts as new only when its id matches none of the order's item ids.
            if (!ids.contains(it.getFirst().getId())) {
                newPairs.add(it);
            }
        }

        ArrayList newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newPairs, 10));
        for (Pair it : (ArrayList<Pair>) newPairs) {
            Product product = (Product) it.getFirst();
            int amount = ((Number) it.getSecond()).intValue();
            Pair pref = this.preferences.get(product.getId());
            String preferenceAndValue = pref != null
                    ? CollectionsKt.joinToString(TuplesKt.toList(pref), "\n", "", "", -1, "...",
                            new Function1<String, CharSequence>() {
                                @Override
                                public CharSequence invoke(String value) {
                                    return value != null ? value : "";
                                }
                            })
                    : "";

            double total = product.getTotalInCart();
            Offer highestPriorityOffer = product.getHighestPriorityOffer();
            Integer offerId = highestPriorityOffer != null ? Integer.valueOf(highestPriorityOffer.getId()) : null;
            Map formatted = MapsKt.mapOf(
                    new Pair<>("item_id", product.getId()),
                    new Pair<>("preferences", preferenceAndValue),
                    new Pair<>("price", product.getPrice()),
                    new Pair<>("amount", amount),
                    new Pair<>("total_price", total),
                    new Pair<>("used_crm", product.getOfferCRM() != null),
                    new Pair<>("original_amount", zero),
                    new Pair<>("has_free_delivery", product.getHasFreeDelivery()),
                    new Pair<>("offer_id", offerId));
            newItems.add(formatted);
        }

        editingFormatted.addAll(newItems);

        return editingFormatted;
    }

    /**
     * Sum of units over all entries; this is the value the total-item limit is checked against.
     * Example: entries with 2 and 3 units give 5.
     */
    public final int getTotalAmount() {
        int sum = 0;
        for (Pair<Product, Integer> element : cart.values()) {
            sum += ((Number) element.getSecond()).intValue();
        }

        return sum;
    }

    /**
     * Returns the product objects in cart order, in a new list on each call, so changes to the
     * list do not touch the cart.
     */
    public final ArrayList<Product> getProducts() {
        Iterable<Pair<Product, Integer>> items = cart.values();
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

        for (Pair it : items) {
            destination.add((Product) it.getFirst());
        }

        return destination;
    }

    /**
     * Drops the product together with its origin and preference, resets the adult-check flag and
     * saves. A product that is not in the cart leaves the maps unchanged but still triggers the
     * save.
     */
    public final void removeProduct(Product product) {
        int id = product.getId();
        CartValidator.adultCheckPassed = false;

        this.cart.remove(id);
        this.origins.remove(id);
        this.preferences.remove(id);

        saveCart();
    }

    /**
     * Reloads the current data of every product in the cart from the market's mixes and applies it
     * through applyRenewedMixes. The callback runs on every path: at once for an empty cart, after
     * the response otherwise, and after the cart is emptied when setting up the request throws.
     */
    public final void renewPrices(final Function0<Unit> callBack) {
        try {
            if (!this.cart.isEmpty()) {
                Market currentMarket = null;
                // Market lookup repeated in several methods. If BrandMarketCache.market is set it
                // is used; otherwise the stored "CURRENT_MARKET_V20" JSON is parsed and cached. An
                // empty stored value gives no market. A parse failure resets the cache to null and
                // falls through to read it, so the result is null too.
                marketLookup: {
                    if (BrandMarketCache.market == null) {
                        try {
                            PreferencesStore store = CoreApplication.ServiceLocator.getDatabase();
                            if (store.getString("CURRENT_MARKET_V20").length() == 0) {
                                currentMarket = null;
                                break marketLookup;
                            }

                            String json = store.getString("CURRENT_MARKET_V20");
                            currentMarket = (Market) new GsonBuilder().create().fromJson(json, Market.class);
                            BrandMarketCache.market = currentMarket;
                            break marketLookup;
                        } catch (Exception e) {
                            BrandMarketCache.market = null;
                        }
                    }

                    currentMarket = BrandMarketCache.market;
                }

                String marketId;
                // Without a market or a market id, the request is sent with an empty market id.
                if (currentMarket == null || (marketId = currentMarket.getId()) == null) {
                    marketId = "";
                }

                // The ids come from the key set, so the request lists products in cart order.
                int[] productsIds = CollectionsKt.toIntArray(this.cart.keySet());
                ServiceLocator.INSTANCE.getApi().loadMixes(marketId, productsIds,
                        new Function2<List<Mix>, String, Unit>() {
                            @Override
                            public Unit invoke(List<Mix> mixes, String error) {
                                // A set error keeps the old products and amounts; mixes is read
                                // only on success.
                                if (error == null) {
                                    applyRenewedMixes(Cart.this, mixes);
                                }

                                callBack.invoke();
                                return Unit.INSTANCE;
                            }
                        });
            } else {
                callBack.invoke();
            }
        } catch (Exception e) {
            // Only the amounts map is emptied here, and nothing is saved, so the stored cart keeps
            // the old contents until the next save.
            this.cart.clear();
            Context context = CoreApplication.ServiceLocator.getContext();
            Log.d("A", "Seu carrinho est\u00e1 pronto, vamos \u00e0s compras!");
            // The previous toast is cancelled and the new one replaces it in ViewBindings.currentToast,
            // so messages do not stack.
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }

            ViewBindings.currentToast = null;
            toast = Toast.makeText(context, "Seu carrinho est\u00e1 pronto, vamos \u00e0s compras!", Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }

            callBack.invoke();
        }
    }

    // Replaces the cart with the renewed products, keeping the amounts already in the cart.
    public static final void applyRenewedMixes(Cart cart, List list) {
        try {
            ArrayList products = new ArrayList<>();
            for (Mix mix : (Iterable<Mix>) list) {
                CollectionsKt.addAll(products, mix.getProducts());
            }

            ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (Product product : (ArrayList<Product>) products) {
                Pair pair = cart.cart.get(product.getId());
                // A returned product that was not in the cart enters with amount 0. When an id is
                // returned twice, the later product object wins.
                int amount = pair != null ? ((Number) pair.getSecond()).intValue() : 0;
                pairs.add(new Pair(product.getId(), new Pair<>(product, amount)));
            }

            // The amounts map is rebuilt, and a product that drops out loses its origin and
            // preference too. The new order follows the response order.
            cart.cart = MapsKt.toMutableMap(MapsKt.toMap(pairs));
            // Key-set views write through to their maps, so retainAll removes whole entries.
            cart.origins.keySet().retainAll(cart.cart.keySet());
            cart.preferences.keySet().retainAll(cart.cart.keySet());
            saveCart();

            Context context = CoreApplication.ServiceLocator.getContext();
            Log.d("A", "Seu carrinho est\u00e1 pronto, vamos \u00e0s compras!");
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }

            ViewBindings.currentToast = null;
            toast = Toast.makeText(context, "Seu carrinho est\u00e1 pronto, vamos \u00e0s compras!", Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        } catch (Exception e) {
            // A failure while rebuilding empties the amounts map without saving and shows the same
            // message as success.
            cart.cart.clear();
            Context context = CoreApplication.ServiceLocator.getContext();
            Log.d("A", "Seu carrinho est\u00e1 pronto, vamos \u00e0s compras!");
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }

            ViewBindings.currentToast = null;
            toast = Toast.makeText(context, "Seu carrinho est\u00e1 pronto, vamos \u00e0s compras!", Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
    }

    /**
     * Returns the dialog-built half of the preference, or an empty string when there is none.
     */
    public final String getPreferenceText(Product product) {
        Pair pair = this.preferences.get(product.getId());
        if (pair != null) {
            String optionsStr = (String) pair.getFirst();
            if (optionsStr != null) {
                return optionsStr;
            }
        }

        return "";
    }

    /**
     * Number of different products; this is the value checked against the distinct-item limit.
     */
    public final int getDistinctCount() {
        return this.cart.values().size();
    }

    /**
     * Stores currentAmount plus increment for the product, replacing the stored product object
     * with the given one, then reports the addition. Example: currentAmount 2 with increment 1
     * stores 3. Nothing here saves or checks limits and stock; addProduct does both around its
     * calls. With a context it also requests each impulse recommendation's URLs, logs add-to-cart
     * events to three analytics loggers, and from a live AppCompatActivity may offer a promotion's
     * extra product in a sheet. LastCartManager.update and the callback run in every case.
     */
    public final void putProductInCart(final Product product, OrderItemOrigin origin, int currentAmount, int increment,
            List<ImpulseRecommendation> impulseAdsRecommendations, List<ImpulseRecommendation> impulseRecommendations,
            final Context context, Function0<Unit> addedCallback) {
        CartValidator.adultCheckPassed = false;

        int productId = product.getId();
        this.cart.put(productId, new Pair<>(product, currentAmount + increment));

        // Only the first origin is kept; a later add with another origin leaves the stored one.
        if (this.origins.get(productId) == null && origin != null) {
            this.origins.put(productId, origin);
        }

        // getProducts is read after the put, so the event carries the updated product list.
        ArrayList products = this.getProducts();
        CartViewEvent cartViewEvent = new CartViewEvent(products);
        if (BrandMarketCache.hasBrandModule(Module.CRM)) {
            cartViewEvent.post();
        }

        if (context != null) {
            String marketName = "";
            Market currentMarket = null;
            // For each entry, the tracking URL, when present, is requested with the device id in
            // the "x-user-id" header, and the plain URL is requested without it. Responses are
            // ignored in both cases.
            if (impulseRecommendations != null) {
                for (ImpulseRecommendation impulseRecommendation : impulseRecommendations) {
                    if (impulseRecommendation != null) {
                        String trackingUrl = impulseRecommendation.getTrackingUrl();
                        if (trackingUrl != null) {
                            ApiRequest request = com.google.gson.internal.b.D(trackingUrl, null);
                            // Loads the stored device id and creates one when none was stored yet.
                            if (CoreApplication.currentTag == null
                                    && (CoreApplication.currentTag = CoreApplication.ServiceLocator.getDatabase()
                                            .getString("UNIQUE_DEVICE_ID")).length() == 0) {
                                CoreApplication.currentTag = UUID.randomUUID().toString();
                                PreferencesStore store = CoreApplication.ServiceLocator.getDatabase();
                                String value = CoreApplication.currentTag;
                                if (value == null) {
                                    value = "";
                                }

                                store.putString("UNIQUE_DEVICE_ID", value);
                            }

                            // After the first read the device id stays in
                            // CoreApplication.currentTag, so later recommendations skip the store.
                            String deviceId = CoreApplication.currentTag;
                            if (deviceId == null) {
                                deviceId = "";
                            }

                            ApiRequest trackingRequest = request.withHeader(deviceId, "x-user-id");
                            if (trackingRequest != null) {
                                ApiCaller.enqueue(trackingRequest, new Function3<ApiRequest, ApiResponse, ApiResult, Unit>() {
                                    @Override
                                    public Unit invoke(ApiRequest apiRequest, ApiResponse response, ApiResult result) {
                                        Intrinsics.checkNotNullParameter(apiRequest, "<anonymous parameter 0>");
                                        Intrinsics.checkNotNullParameter(response, "<anonymous parameter 1>");
                                        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 2>");
                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                        }
                    }

                    if (impulseRecommendation != null) {
                        String url = impulseRecommendation.getUrl();
                        if (url != null) {
                            ApiCaller.enqueue(com.google.gson.internal.b.D(url, null),
                                    new Function3<ApiRequest, ApiResponse, ApiResult, Unit>() {
                                        @Override
                                        public Unit invoke(ApiRequest apiRequest, ApiResponse response, ApiResult result) {
                                            Intrinsics.checkNotNullParameter(apiRequest, "<anonymous parameter 0>");
                                            Intrinsics.checkNotNullParameter(response, "<anonymous parameter 1>");
                                            Intrinsics.checkNotNullParameter(result, "<anonymous parameter 2>");
                                            return Unit.INSTANCE;
                                        }
                                    });
                        }
                    }
                }
            }

            // The ad recommendations are handled the same way as the list above.
            if (impulseAdsRecommendations != null) {
                for (ImpulseRecommendation impulseRecommendation : impulseAdsRecommendations) {
                    if (impulseRecommendation != null) {
                        String trackingUrl = impulseRecommendation.getTrackingUrl();
                        if (trackingUrl != null) {
                            ApiRequest request = com.google.gson.internal.b.D(trackingUrl, null);
                            // Loads the stored device id and creates one when none was stored yet.
                            if (CoreApplication.currentTag == null
                                    && (CoreApplication.currentTag = CoreApplication.ServiceLocator.getDatabase()
                                            .getString("UNIQUE_DEVICE_ID")).length() == 0) {
                                CoreApplication.currentTag = UUID.randomUUID().toString();
                                PreferencesStore store = CoreApplication.ServiceLocator.getDatabase();
                                String value = CoreApplication.currentTag;
                                if (value == null) {
                                    value = "";
                                }

                                store.putString("UNIQUE_DEVICE_ID", value);
                            }

                            String deviceId = CoreApplication.currentTag;
                            if (deviceId == null) {
                                deviceId = "";
                            }

                            ApiRequest trackingRequest = request.withHeader(deviceId, "x-user-id");
                            if (trackingRequest != null) {
                                ApiCaller.enqueue(trackingRequest, new Function3<ApiRequest, ApiResponse, ApiResult, Unit>() {
                                    @Override
                                    public Unit invoke(ApiRequest apiRequest, ApiResponse response, ApiResult result) {
                                        Intrinsics.checkNotNullParameter(apiRequest, "<anonymous parameter 0>");
                                        Intrinsics.checkNotNullParameter(response, "<anonymous parameter 1>");
                                        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 2>");
                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                        }
                    }

                    if (impulseRecommendation != null) {
                        String url = impulseRecommendation.getUrl();
                        if (url != null) {
                            ApiCaller.enqueue(com.google.gson.internal.b.D(url, null),
                                    new Function3<ApiRequest, ApiResponse, ApiResult, Unit>() {
                                        @Override
                                        public Unit invoke(ApiRequest apiRequest, ApiResponse response, ApiResult result) {
                                            Intrinsics.checkNotNullParameter(apiRequest, "<anonymous parameter 0>");
                                            Intrinsics.checkNotNullParameter(response, "<anonymous parameter 1>");
                                            Intrinsics.checkNotNullParameter(result, "<anonymous parameter 2>");
                                            return Unit.INSTANCE;
                                        }
                                    });
                        }
                    }
                }
            }

            int id = product.getId();
            double price = product.getPrice();
            String content = product.getDescription();
            if (content == null) {
                content = "";
            }

            String contentType;
            // Without an origin string, the content type is "sem_origem".
            if (origin == null || (contentType = origin.getStringValue()) == null) {
                contentType = "sem_origem";
            }

            // Same market lookup as in renewPrices; no market leaves the market name empty.
            marketLookup: {
                if (BrandMarketCache.market == null) {
                    try {
                        PreferencesStore store = CoreApplication.ServiceLocator.getDatabase();
                        if (store.getString("CURRENT_MARKET_V20").length() == 0) {
                            break marketLookup;
                        }

                        String json = store.getString("CURRENT_MARKET_V20");
                        currentMarket = (Market) new GsonBuilder().create().fromJson(json, Market.class);
                        BrandMarketCache.market = currentMarket;
                        break marketLookup;
                    } catch (Exception e) {
                        BrandMarketCache.market = null;
                    }
                }

                currentMarket = BrandMarketCache.market;
            }

            if (currentMarket != null) {
                String name = currentMarket.getName();
                if (name != null) {
                    marketName = name;
                }
            }

            // The three parameter sets use each logger's own key names but carry the same market,
            // platform, description, id and content type, with the currency fixed to "BRL".
            Map facebookParameters = MapsKt.mapOf(
                    new Pair<>("Mercado", marketName),
                    new Pair<>("Plataforma", "android"),
                    new Pair<>("fb_content", content),
                    new Pair<>("fb_content_type", contentType),
                    new Pair<>("fb_currency", "BRL"),
                    new Pair<>("fb_content_id", id));
            Map afParameters = MapsKt.mapOf(
                    new Pair<>("Mercado", marketName),
                    new Pair<>("Plataforma", "android"),
                    new Pair<>("af_content", content),
                    new Pair<>("af_currency", "BRL"),
                    new Pair<>("af_price", price),
                    new Pair<>("af_content_id", id),
                    new Pair<>("af_content_type", contentType));
            Map firebaseParameters = MapsKt.mapOf(
                    new Pair<>("Mercado", marketName),
                    new Pair<>("Plataforma", "android"),
                    new Pair<>("content_type", contentType),
                    new Pair<>("content", content),
                    new Pair<>("item_id", id),
                    new Pair<>("currency", "BRL"),
                    new Pair<>("price", price),
                    new Pair<>("value", product.getTotalInCart()));
            // The first logger receives the unit price as the event value, while the third set's
            // "value" holds the product's total in cart.
            AnalyticsLogger.logFacebookEvent(context, "fb_mobile_add_to_cart", price, facebookParameters);
            AnalyticsLogger.logFirebaseEvent("add_to_cart", firebaseParameters);
            AnalyticsLogger.logAppsFlyerEvent(context, "af_add_to_cart", afParameters);
        }

        // The sheet path needs an activity that is not finishing, because the sheet is shown
        // through its support fragment manager.
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            // Decides whether to offer the sheet. It requires the
            // "buying_x_product_take_y_product_per_z_price" kind, a full-price product, a positive
            // buy amount from the first promotion table row, and the product's amount in cart
            // being a multiple of that buy amount. The offer product must also be absent from the
            // cart. Example: buy amount 3 passes with 6 in cart but not with 4; with no table row
            // the buy amount is 0 and no sheet appears.
            final Function1<Boolean, Unit> showTakeMoreBottomSheet = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isOfferInCart) {
                    List<PromotionTableRow> promotionTable = product.getPromotionTable();
                    PromotionTableRow row;
                    int itemBuyAmount;
                    if (promotionTable != null && !promotionTable.isEmpty() && (row = promotionTable.get(0)) != null) {
                        itemBuyAmount = row.getAmount();
                    } else {
                        itemBuyAmount = 0;
                    }

                    if (Intrinsics.areEqual(product.getPromotionKind(), "buying_x_product_take_y_product_per_z_price")
                            && product.getKindForPromotionCalculation() == KindForPromotionCalculation.FULL_PRICE
                            && itemBuyAmount > 0 && product.getAmountInCart() % itemBuyAmount == 0 && !isOfferInCart) {
                        MarketApi caltanorApi = ServiceLocator.INSTANCE.getApi();
                        Integer promotionId = product.getPromotionId();
                        int promotionFilter = promotionId != null ? promotionId.intValue() : 0;
                        int productId = product.getId();
                        // The promotion's product list is loaded again, and the sheet shows its
                        // first product only when this response has no error.
                        caltanorApi.loadProductsList(promotionFilter, productId, new Function2<List<Product>, String, Unit>() {
                            @Override
                            public Unit invoke(List<Product> products, String error) {
                                Product productToAdd = null;
                                if (products != null) {
                                    productToAdd = CollectionsKt.firstOrNull(products);
                                }

                                if (error == null && productToAdd != null) {
                                    OfferRecommendedTakeMoreSheet modal = new OfferRecommendedTakeMoreSheet();
                                    modal.orderItemOrigin = Cart.getOrigin(Cart.this);
                                    modal.relatedProduct = product;
                                    modal.product = productToAdd;
                                    modal.show(((AppCompatActivity) context).getSupportFragmentManager(), modal.getTag());
                                }

                                return Unit.INSTANCE;
                            }
                        });
                    }

                    return Unit.INSTANCE;
                }
            };

            // This first load finds the offer product so the code can learn whether it is already
            // in the cart; getProducts().contains uses Product equality. On an error or an empty
            // list the flag is false, so the sheet check still runs.
            MarketApi caltanorApi = ServiceLocator.INSTANCE.getApi();
            Integer promotionId = product.getPromotionId();
            caltanorApi.loadProductsList(promotionId != null ? promotionId.intValue() : 0, product.getId(),
                    new Function2<List<Product>, String, Unit>() {
                        @Override
                        public Unit invoke(List<Product> offerProducts, String error) {
                            Product offerProduct = null;
                            if (offerProducts != null) {
                                offerProduct = CollectionsKt.firstOrNull(offerProducts);
                            }

                            showTakeMoreBottomSheet.invoke(error == null && offerProduct != null
                                    ? Cart.this.getProducts().contains(offerProduct) : false);
                            return Unit.INSTANCE;
                        }
                    });
        }

        // Runs on every call, also when no context was given.
        LastCartManager.update();

        if (addedCallback != null) {
            addedCallback.invoke();
        }
    }

    /**
     * Adds many products from a map of product id to amount; the products are reloaded from the
     * market's mixes and merged into the cart. An id already in the cart adds to its amount and
     * takes the new product object, so 2 in the cart plus 3 requested gives 5. Other ids are
     * inserted with the requested amount, or 0 when the server returns an id not in the map.
     * Origins and preferences are not touched, and on error only the callback runs.
     */
    public final void addProductsList(final Map productIds, final Function0<Unit> callBack) {
        Market currentMarket = null;
        // Same market lookup as in renewPrices.
        marketLookup: {
            if (BrandMarketCache.market == null) {
                try {
                    PreferencesStore store = CoreApplication.ServiceLocator.getDatabase();
                    if (store.getString("CURRENT_MARKET_V20").length() == 0) {
                        break marketLookup;
                    }

                    String json = store.getString("CURRENT_MARKET_V20");
                    currentMarket = (Market) new GsonBuilder().create().fromJson(json, Market.class);
                    BrandMarketCache.market = currentMarket;
                    break marketLookup;
                } catch (Exception e) {
                    BrandMarketCache.market = null;
                }
            }

            currentMarket = BrandMarketCache.market;
        }

        String marketId;
        if (currentMarket == null || (marketId = currentMarket.getId()) == null) {
            marketId = "";
        }

        ArrayList<Integer> ids = new ArrayList<>(productIds.size());
        for (Map.Entry entry : (Set<Map.Entry>) productIds.entrySet()) {
            ids.add(Integer.valueOf(((Number) entry.getKey()).intValue()));
        }

        int[] productsIds = CollectionsKt.toIntArray(ids);

        ServiceLocator.INSTANCE.getApi().loadMixes(marketId, productsIds, new Function2<List<Mix>, String, Unit>() {
            @Override
            public Unit invoke(List<Mix> mixes, String error) {
                if (error == null) {
                    ArrayList products = new ArrayList<>();
                    for (Mix mix : mixes) {
                        CollectionsKt.addAll(products, mix.getProducts());
                    }

                    Map<Integer, Integer> amounts = (Map<Integer, Integer>) productIds;
                    ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
                    for (Product product : (ArrayList<Product>) products) {
                        Integer amount = amounts.get(product.getId());
                        int startAmount = amount != null ? amount.intValue() : 0;
                        pairs.add(new Pair(product.getId(), new Pair<>(product, startAmount)));
                    }

                    LinkedHashMap toAdd = (LinkedHashMap) MapsKt.toMutableMap(MapsKt.toMap(pairs));
                    Iterator iterator = toAdd.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry productAndAmount = (Map.Entry) iterator.next();
                        // added stays null when the id is new, which sends the entry to the plain
                        // put below.
                        Unit added = null;
                        Pair existing = (Pair) Cart.this.getCart().get(productAndAmount.getKey());
                        if (existing != null) {
                            Map cartMap = Cart.this.getCart();
                            Object key = productAndAmount.getKey();
                            Object product = ((Pair) productAndAmount.getValue()).getFirst();
                            int currentAmount = ((Number) existing.getSecond()).intValue();
                            Integer newAmount = ((Number) ((Pair) productAndAmount.getValue()).getSecond()).intValue() + currentAmount;
                            cartMap.put(key, new Pair<>(product, newAmount));
                            added = Unit.INSTANCE;
                        }

                        if (added == null) {
                            ((Map) Cart.this.getCart()).put(productAndAmount.getKey(), productAndAmount.getValue());
                        }
                    }

                    // The save comes before the message, so the stored cart already holds the
                    // merged amounts when the toast appears.
                    Cart.saveCart();

                    Context context = CoreApplication.ServiceLocator.getContext();
                    Log.d("A", "Seu carrinho est\u00e1 pronto, vamos \u00e0s compras!");
                    Toast toast = ViewBindings.currentToast;
                    if (toast != null) {
                        toast.cancel();
                    }

                    ViewBindings.currentToast = null;
                    toast = Toast.makeText(context, "Seu carrinho est\u00e1 pronto, vamos \u00e0s compras!", Toast.LENGTH_LONG);
                    ViewBindings.currentToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                }

                callBack.invoke();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Sets the amount directly with no limit or stock check; 0 or less removes the product with
     * its origin and preference. The callback runs before the save, so it sees the new amounts
     * while the stored copy still holds the old ones.
     */
    public final void setProductAmount(int newAmount, Product product, OrderItemOrigin origin,
            Function0<Unit> changedAmountCallback) {
        CartValidator.adultCheckPassed = false;
        if (newAmount <= 0) {
            this.cart.remove(product.getId());
            this.origins.remove(product.getId());
            this.preferences.remove(product.getId());
        } else {
            if (this.origins.get(product.getId()) == null && origin != null) {
                this.origins.put(product.getId(), origin);
            }

            this.cart.put(product.getId(), new Pair<>(product, newAmount));
        }

        if (changedAmountCallback != null) {
            changedAmountCallback.invoke();
        }

        saveCart();
    }

    /**
     * Sets a new amount, running the limit and stock checks first only when checkStock is true.
     * When a check refuses, the cart is left unchanged, the callback still runs, and a toast gives
     * the reason. For the two limit refusals, a null context returns before the callback; for the
     * stock refusal, the callback runs even without a context.
     */
    public final void changeProductAmount(final Product product, final int newAmount, boolean checkStock,
            Context context, final OrderItemOrigin origin, final Function0<Unit> changedAmountCallback) {
        Intrinsics.checkNotNullParameter(product, "product");
        if (checkStock) {
            int maxAmount = getMaxItemsAmount();
            int maxDistinctAmount = getMaxDistinctItemsAmount();
            Toast toast;
            // Projects the total after the change: current total minus the product's own amount in
            // cart plus newAmount. For example, with a maximum of 10, a total of 8 and a product
            // with 2 units, a newAmount of 4 gives 10, which is allowed, and 5 gives 11, which is
            // refused, as "+" may also fill the cart up to the maximum. A limit of 0 means no limit.
            if (getTotalAmount() - product.getAmountInCart() + newAmount > maxAmount && maxAmount != 0) {
                if (context == null) {
                    return;
                }

                if (changedAmountCallback != null) {
                    changedAmountCallback.invoke();
                }

                String message = context.getString(R.string.cart_limit_reached, Integer.valueOf(maxAmount));
                Log.d("A", String.valueOf(message));
                toast = ViewBindings.currentToast;
                if (toast != null) {
                    toast.cancel();
                }

                ViewBindings.currentToast = null;
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                ViewBindings.currentToast = toast;
                if (toast == null) {
                    return;
                }
            } else if (cart.get(product.getId()) == null && getDistinctCount() + 1 > maxDistinctAmount
                    && maxDistinctAmount != 0) {
                if (context == null) {
                    return;
                }

                if (changedAmountCallback != null) {
                    changedAmountCallback.invoke();
                }

                String message = context.getString(R.string.cart_distinct_limit_reached,
                        Integer.valueOf(maxDistinctAmount));
                Log.d("A", String.valueOf(message));
                toast = ViewBindings.currentToast;
                if (toast != null) {
                    toast.cancel();
                }

                ViewBindings.currentToast = null;
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                ViewBindings.currentToast = toast;
                if (toast == null) {
                    return;
                }
            } else {
                // Stock is compared with the target amount, not with the increase: stock 4 allows
                // a new amount of 4 and refuses 5.
                if (product.getStock() >= newAmount) {
                    // A product new to the cart that has preference options asks for an option
                    // first. The amount is set only in the dialog callback, so dismissing the
                    // dialog leaves the cart unchanged. A newAmount of 0 skips the dialog and goes
                    // straight to removal.
                    if (!cart.keySet().contains(product.getId()) && product.getPreferencesOptions() != null
                            && context != null && newAmount != 0) {
                        showPreferenceDialog(context, product, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Runs only after an option was chosen, using the amount, origin
                                // and callback captured from this call.
                                Cart.this.setProductAmount(newAmount, product, origin, changedAmountCallback);
                                return Unit.INSTANCE;
                            }
                        });
                        return;
                    }

                    setProductAmount(newAmount, product, origin, changedAmountCallback);
                    return;
                }

                if (changedAmountCallback != null) {
                    changedAmountCallback.invoke();
                }

                if (context == null) {
                    return;
                }

                CharSequence stockReachedWarningMessage = context.getText(R.string.maxStockReachedWarning);
                Log.d("A", String.valueOf(stockReachedWarningMessage));
                toast = ViewBindings.currentToast;
                if (toast != null) {
                    toast.cancel();
                }

                ViewBindings.currentToast = null;
                toast = Toast.makeText(context, stockReachedWarningMessage, Toast.LENGTH_SHORT);
                ViewBindings.currentToast = toast;
                if (toast == null) {
                    return;
                }
            }

            // Shared end for the three refusal branches, each of which reaches this line only with
            // a non-null toast.
            toast.show();
        } else {
            setProductAmount(newAmount, product, origin, changedAmountCallback);
        }
    }

    /**
     * Caps the product's amount at its stock. Example: 5 in the cart with stock 3 keeps 3, while
     * stock 0 or below removes the product with its origin and preference. Because the entry is
     * removed and put again, a kept product moves to the end of the cart order.
     */
    public final void limitProductToStock(Product product) {
        int productId = product.getId();

        Pair currentAmount = this.cart.get(productId);
        long toSet = Math.min(currentAmount != null ? ((Number) currentAmount.getSecond()).intValue() : 0, product.getStock());
        this.cart.remove(productId);
        if (toSet > 0L) {
            this.cart.put(productId, new Pair<>(product, (int) toSet));
        } else {
            this.origins.remove(productId);
            this.preferences.remove(productId);
        }

        saveCart();
    }

    /**
     * Units in the cart across all products of one promotion. Example: two products of promotion
     * 12 with 2 and 3 units give 5; no match gives 0.
     */
    public final int getPromotionQuantity(int promotionId) {
        LinkedHashMap promotionEntries = new LinkedHashMap<>();
        for (Map.Entry<Integer, Pair<Product, Integer>> entry : this.cart.entrySet()) {
            Integer productPromotionId = entry.getValue().getFirst().getPromotionId();
            if (productPromotionId != null && productPromotionId.intValue() == promotionId) {
                promotionEntries.put(entry.getKey(), entry.getValue());
            }
        }

        Iterable values = promotionEntries.values();
        ArrayList amounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (Pair it : (Iterable<Pair>) values) {
            amounts.add(Integer.valueOf(((Number) it.getSecond()).intValue()));
        }

        int sum = 0;
        for (Number amount : (ArrayList<Number>) amounts) {
            sum += amount.intValue();
        }

        return sum;
    }

    /**
     * Sum of getTotalInCart over all entries, as a double; an empty cart gives 0.0.
     */
    public final double getTotalPrice() {
        double sum = 0.0;
        for (Pair<Product, Integer> pair : this.cart.values()) {
            double total = 0.0;
            try {
                total = pair.getFirst().getTotalInCart();
            } catch (Exception e) {
                // A product whose total can't be computed counts as zero.
            }
            sum += total;
        }

        return sum;
    }

    /**
     * Returns the amount of the first product, in cart order, that belongs to the promotion and is
     * priced at full price, or null when there is none.
     */
    public final Integer getFullPricePromotionItem(int promotionId) {
        Map.Entry<Integer, Pair<Product, Integer>> found = null;
        for (Map.Entry<Integer, Pair<Product, Integer>> entry : this.cart.entrySet()) {
            Product product = entry.getValue().getFirst();
            Integer productPromotionId = product.getPromotionId();
            if (productPromotionId != null && productPromotionId.intValue() == promotionId
                    && product.getKindForPromotionCalculation() == KindForPromotionCalculation.FULL_PRICE) {
                found = entry;
                break;
            }
        }

        if (found != null) {
            Pair value = found.getValue();
            if (value != null) {
                return (Integer) value.getSecond();
            }
        }

        return null;
    }

    /**
     * One map of product id and amount per entry, in cart order.
     */
    public final ArrayList getProductAmounts() {
        Iterable<Pair<Product, Integer>> items = cart.values();
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

        for (Pair it : items) {
            Product product = (Product) it.getFirst();
            int amount = ((Number) it.getSecond()).intValue();
            Map map = MapsKt.mapOf(new Pair<>("product_id", product.getId()), new Pair<>("amount", amount));
            destination.add(map);
        }

        return destination;
    }

    /**
     * The name Kotlin gives the default-argument form of addProduct; the mask works the same.
     */
    public static void addProduct$default(Cart cart, Product product, Context context, OrderItemOrigin origin,
            List impulseRecommendations, List impulseAdsRecommendations, Function0<Unit> addedCallback, int mask) {
        addProduct(cart, product, context, origin, impulseRecommendations, impulseAdsRecommendations, addedCallback, mask);
    }

    // Bits of mask mark the arguments to replace by their defaults.
    public static void addProduct(final Cart cart, final Product product, Context context, OrderItemOrigin origin,
            List impulseRecommendations, List impulseAdsRecommendations, Function0<Unit> addedCallback, int mask) {
        final Context context1;
        // The product argument is never defaulted. Bits 2, 4, 0x10, 0x20 and 0x40 replace the
        // context, origin, both recommendation lists and the callback with null.
        if ((mask & 2) != 0) {
            context1 = null;
        } else {
            context1 = context;
        }

        final OrderItemOrigin origin1;
        if ((mask & 4) != 0) {
            origin1 = null;
        } else {
            origin1 = origin;
        }

        final int amountToAdd;
        // Bit 8 sets the amount to add to 1; when it is clear, the amount added is 0.
        if ((mask & 8) != 0) {
            amountToAdd = 1;
        } else {
            amountToAdd = 0;
        }

        final List impulseRecommendations1;
        if ((mask & 0x10) != 0) {
            impulseRecommendations1 = null;
        } else {
            impulseRecommendations1 = impulseRecommendations;
        }

        final List impulseAdsRecommendations1;
        if ((mask & 0x20) != 0) {
            impulseAdsRecommendations1 = null;
        } else {
            impulseAdsRecommendations1 = impulseAdsRecommendations;
        }

        final Function0<Unit> addedCallback1;
        if ((mask & 0x40) != 0) {
            addedCallback1 = null;
        } else {
            addedCallback1 = addedCallback;
        }

        Intrinsics.checkNotNullParameter(product, "product");

        // With no delivery method chosen, no order being edited and a context given, the product
        // is not added. Instead an address dialog opens from a live activity, and a confirmed
        // choice opens the product's detail screen. Without a context the method moves on to the
        // limit checks.
        if (CurrentOrder.Companion.getInstance().getDeliveryMethod() == null && editingOrder == null
                && context1 != null) {
            if (context1 instanceof AppCompatActivity && !((AppCompatActivity) context1).isFinishing()) {
                new AddressDialog(context1, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean it) {
                        if (it) {
                            Market marketCached = null;
                            marketLookup: {
                                if (BrandMarketCache.market == null) {
                                    try {
                                        PreferencesStore store = CoreApplication.ServiceLocator.getDatabase();
                                        if (store.getString("CURRENT_MARKET_V20").length() == 0) {
                                            break marketLookup;
                                        }

                                        String json = store.getString("CURRENT_MARKET_V20");
                                        marketCached = (Market) new GsonBuilder().create().fromJson(json, Market.class);
                                        BrandMarketCache.market = marketCached;
                                        break marketLookup;
                                    } catch (Exception e) {
                                        BrandMarketCache.market = null;
                                    }
                                }

                                marketCached = BrandMarketCache.market;
                            }

                            String marketId;
                            if (marketCached == null || (marketId = marketCached.getId()) == null) {
                                marketId = "";
                            }

                            AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
                            Intrinsics.checkNotNull(config);

                            Class activityClass = config.brandId == 349
                                    ? ProductDetailActivityV2.class : ProductDetailActivity.class;
                            // The detail screen receives the market id from the lookup and the
                            // product's barcode under its deeplink keys, and the flags start it in
                            // a fresh task.
                            Intent deeplinkIntent = new Intent(context1, activityClass);
                            deeplinkIntent.putExtra("deeplink_market_id", marketId);
                            deeplinkIntent.putExtra("deeplink_barcode", product.getBarcode());
                            deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            ((AppCompatActivity) context1).startActivity(deeplinkIntent);
                        }

                        return Unit.INSTANCE;
                    }
                }).show();
            }
        } else {
            int maxSpecificItemsAmount = getMaxItemsAmount();
            int maxDistinctItemsAmount = getMaxDistinctItemsAmount();
            Toast toast;
            // Unlike changeProductAmount, this compares the current total, not the projected one.
            // With a limit of 10, a total of 9 still allows the add and a total of 10 refuses it.
            if (cart.getTotalAmount() >= maxSpecificItemsAmount && maxSpecificItemsAmount != 0) {
                if (context1 != null) {
                    String message = context1.getString(R.string.cart_limit_reached,
                            Integer.valueOf(maxSpecificItemsAmount));
                    Log.d("A", String.valueOf(message));
                    toast = ViewBindings.currentToast;
                    if (toast != null) {
                        toast.cancel();
                    }

                    ViewBindings.currentToast = null;
                    toast = Toast.makeText(context1, message, Toast.LENGTH_SHORT);
                    ViewBindings.currentToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                }
            } else if (cart.cart.get(product.getId()) == null && cart.getDistinctCount() >= maxDistinctItemsAmount
                    && maxDistinctItemsAmount != 0) {
                if (context1 != null) {
                    String message = context1.getString(R.string.cart_distinct_limit_reached,
                            Integer.valueOf(maxDistinctItemsAmount));
                    Log.d("A", String.valueOf(message));
                    toast = ViewBindings.currentToast;
                    if (toast != null) {
                        toast.cancel();
                    }

                    ViewBindings.currentToast = null;
                    toast = Toast.makeText(context1, message, Toast.LENGTH_SHORT);
                    ViewBindings.currentToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                }
            } else {
                final int productId = product.getId();
                // A new product with preference options asks for the option first. The stock check
                // then runs in the dialog callback, using the amount in the cart at that moment.
                if (!cart.cart.keySet().contains(productId) && product.getPreferencesOptions() != null
                        && context1 != null) {
                    cart.showPreferenceDialog(context1, product, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Pair itReference = (Pair) cart.getCart().get(productId);
                            int amount;
                            if (itReference != null) {
                                amount = ((Number) itReference.getSecond()).intValue();
                            } else {
                                amount = 0;
                            }

                            // On this path, stock of 0 or below gets the same stock warning as any
                            // other shortfall, not the unavailable-product message.
                            if (product.getStock() < amount + amountToAdd) {
                                CharSequence maxStockMessage = context1.getText(R.string.maxStockReachedWarning);
                                Log.d("A", String.valueOf(maxStockMessage));
                                Toast toast = ViewBindings.currentToast;
                                if (toast != null) {
                                    toast.cancel();
                                }

                                ViewBindings.currentToast = null;
                                toast = Toast.makeText(context1, maxStockMessage, Toast.LENGTH_SHORT);
                                ViewBindings.currentToast = toast;
                                if (toast != null) {
                                    toast.show();
                                }
                            } else {
                                cart.putProductInCart(product, origin1, amount, amountToAdd, impulseAdsRecommendations1,
                                        impulseRecommendations1, context1, addedCallback1);
                            }

                            return Unit.INSTANCE;
                        }
                    });
                } else {
                    Pair localVar = cart.cart.get(productId);
                    int currentAmount;
                    if (localVar != null) {
                        currentAmount = ((Number) localVar.getSecond()).intValue();
                    } else {
                        currentAmount = 0;
                    }

                    // The product object already in the cart is passed on, so the stored instance
                    // is kept rather than replaced by the argument.
                    Pair inCart = cart.cart.get(productId);
                    Product productInCart;
                    if (inCart == null || (productInCart = (Product) inCart.getFirst()) == null) {
                        productInCart = product;
                    }

                    // With no stock at all, the unavailable message is shown and the method
                    // returns before saveCart.
                    if (product.getStock() <= 0L) {
                        if (context1 != null) {
                            String message = context1.getString(R.string.unavailable_product, product.getDescription());
                            Log.d("A", String.valueOf(message));
                            toast = ViewBindings.currentToast;
                            if (toast != null) {
                                toast.cancel();
                            }

                            ViewBindings.currentToast = null;
                            toast = Toast.makeText(context1, message, Toast.LENGTH_LONG);
                            ViewBindings.currentToast = toast;
                            if (toast != null) {
                                toast.show();
                            }
                        }
                        return;
                    }

                    // Example: stock 3 with 2 in the cart allows adding 1; with 3 in the cart the
                    // warning shows instead.
                    if (product.getStock() >= currentAmount + amountToAdd) {
                        cart.putProductInCart(productInCart, origin1, currentAmount, amountToAdd,
                                impulseAdsRecommendations1, impulseRecommendations1, context1, addedCallback1);
                    } else if (context1 != null) {
                        CharSequence message = context1.getText(R.string.maxStockReachedWarning);
                        Log.d("A", String.valueOf(message));
                        toast = ViewBindings.currentToast;
                        if (toast != null) {
                            toast.cancel();
                        }

                        ViewBindings.currentToast = null;
                        toast = Toast.makeText(context1, message, Toast.LENGTH_SHORT);
                        ViewBindings.currentToast = toast;
                        if (toast != null) {
                            toast.show();
                        }
                    }
                }
            }

            // Saves after every branch above, refusals included. The unavailable-product return is
            // the only path in this block that skips it.
            saveCart();
        }
    }

    /**
     * Returns a new list of entries sorted by product description. The sort is stable, so equal
     * descriptions keep cart order, and compareValues puts a null description before any text.
     */
    public final List<Pair<Product, Integer>> getSortedCartItems() {
        return CollectionsKt.sortedWith(CollectionsKt.toList(this.cart.values()),
                new Comparator<Pair<Product, Integer>>() {
                    @Override
                    public int compare(Pair<Product, Integer> a, Pair<Product, Integer> b) {
                        String description = "";
                        String otherDescription = "";
                        try {
                            description = a.getFirst().getDescription();
                        } catch (Exception e) {
                            // Compares as an empty description.
                        }

                        try {
                            otherDescription = b.getFirst().getDescription();
                        } catch (Exception e) {
                            // Compares as an empty description.
                        }

                        return kotlin.comparisons.ComparisonsKt.compareValues(description, otherDescription);
                    }
                });
    }

    /**
     * Returns the half set through setPreference, or an empty string when there is none.
     */
    public final String getPreferenceValue(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        Pair pair = this.preferences.get(product.getId());
        if (pair != null) {
            String optionsStr = (String) pair.getSecond();
            if (optionsStr != null) {
                return optionsStr;
            }
        }

        return "";
    }

    /**
     * Empties amounts and preferences, updates LastCartManager and saves. Origins are kept, so a
     * product added again keeps its earlier origin.
     */
    public final void clearCart() {
        this.cart.clear();
        this.preferences.clear();
        LastCartManager.update();

        saveCart();
    }

    /**
     * Lists the product's options under its question. A tap hands the tapped index to
     * applyPreferenceOption, which stores the text, saves and runs callBack. Closing the dialog
     * without a tap never runs callBack.
     */
    public final void showPreferenceDialog(Context context, final Product product, final Function0<Unit> callBack) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(product, "product");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        ItemPreferenceOptions preferencesOptions = product.getPreferencesOptions();
        String[] items = null;
        builder.setTitle(preferencesOptions != null ? preferencesOptions.getQuestion() : null);
        ItemPreferenceOptions preferencesOptions1 = product.getPreferencesOptions();
        if (preferencesOptions1 != null) {
            List<String> options = preferencesOptions1.getOptions();
            if (options != null) {
                items = options.toArray(new String[0]);
            }
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                applyPreferenceOption(product, Cart.this, callBack, index);
            }
        });

        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        dialog.show();
    }

    /**
     * Stores the given preference as the second half and keeps the dialog text already stored; a
     * product with no entry gets (null, preference).
     */
    public final void setPreference(Product product, String preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        Pair pair = this.preferences.get(product.getId());
        this.preferences.put(product.getId(), new Pair<>(pair != null ? (String) pair.getFirst() : null, preference));
        saveCart();
    }

    /**
     * Limit on different products. It takes the editing order's limit when an order is being
     * edited and has one, otherwise the current delivery method's. It returns 0 when neither
     * provides one, which the checks here treat as no limit.
     */
    public static int getMaxDistinctItemsAmount() {
        Order editing = editingOrder;
        Integer maxAmount;
        if (editing == null || (maxAmount = editing.getMaxItemsAmount()) == null) {
            DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
            if (deliveryMethod != null) {
                maxAmount = deliveryMethod.getMaxDistinctItemsAmount();
            } else {
                maxAmount = null;
            }

            if (maxAmount == null) {
                return 0;
            }
        }

        return maxAmount;
    }

    /**
     * Limit on total units, resolved in the same order: editing order, then delivery method, then
     * 0 for no limit.
     */
    public static int getMaxItemsAmount() {
        Order editing = editingOrder;
        Integer maxAmount;
        if (editing == null || (maxAmount = editing.getMaxItemsAmount()) == null) {
            DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
            if (deliveryMethod != null) {
                maxAmount = deliveryMethod.getMaxItemsAmount();
            } else {
                maxAmount = null;
            }

            if (maxAmount == null) {
                return 0;
            }
        }

        return maxAmount;
    }

    /**
     * Static shortcut to Companion.getInstance.
     */
    public static final Cart getInstance() {
        return Companion.getInstance();
    }

    /**
     * Creates, loads and stores the cart singleton and the order being edited.
     */
    public static final class Companion {
        /**
         * Synchronized, so concurrent first calls build only one cart. loadEditingOrder runs
         * first, so a stored editing order switches to the editing cart before the singleton is
         * even loaded. The editing cart is never read from storage and starts empty.
         */
        public final synchronized Cart getInstance() {
            loadEditingOrder();
            if (Cart.getEditingOrder() != null) {
                if (Cart.getEditingInstance() == null) {
                    Cart.setEditingInstance(new Cart());
                }

                Cart cart = Cart.getEditingInstance();
                Intrinsics.checkNotNull(cart);
                return cart;
            }

            if (Cart.getSingleton() == null) {
                loadCart();
            }

            Cart cart = Cart.getSingleton();
            Intrinsics.checkNotNull(cart);
            return cart;
        }

        /**
         * Reads the stored cart with the same Gson settings that saveCart writes with. An empty
         * value, a JSON null or any parse error yields a new empty cart, so the singleton is never
         * null after this runs.
         */
        public static void loadCart() {
            Cart cart;
            try {
                String cartJson = CoreApplication.ServiceLocator.getDatabase().getString("CURRENT_CART_V200");
                Log.d("CART JSON", cartJson);
                if (cartJson.length() > 0) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.enableComplexMapKeySerialization();
                    cart = (Cart) builder.create().fromJson(cartJson, Cart.class);
                    if (cart == null) {
                        cart = new Cart();
                    }
                } else {
                    cart = new Cart();
                }
            } catch (Exception e) {
                Log.d("CART ERROR", ExceptionsKt.stackTraceToString(e));
                Log.d("CART ERROR", ExceptionsKt.stackTraceToString(e));
                cart = new Cart();
            }

            Cart.setSingleton(cart);
        }

        /**
         * Reads storage only while no editing order is in memory. A stored order is passed through
         * saveEditingOrder, which also writes it back.
         */
        public static void loadEditingOrder() {
            if (Cart.getEditingOrder() == null) {
                try {
                    String json = CoreApplication.ServiceLocator.getDatabase().getString("CURRENT_EDITING_ORDER_V20");
                    if (json.length() > 0) {
                        Object order = new GsonBuilder().create().fromJson(json, new OrderTypeToken().getType());
                        Intrinsics.checkNotNullExpressionValue(order, "gson.fromJson(json, type)");
                        saveEditingOrder((Order) order);
                    }
                } catch (Exception e) {
                    // An unreadable stored order leaves no order being edited.
                }
            }
        }

        /**
         * Sets the editing order and stores its JSON. Null stores an empty string, which
         * loadEditingOrder reads as no order, so passing null ends editing mode for later
         * getInstance calls.
         */
        public static void saveEditingOrder(Order order) {
            Cart.setEditingOrder(order);
            PreferencesStore store = CoreApplication.ServiceLocator.getDatabase();
            Order editing = Cart.getEditingOrder();
            String orderJson;
            if (editing == null || (orderJson = editing.toJson()) == null) {
                orderJson = "";
            }

            store.putString("CURRENT_EDITING_ORDER_V20", orderJson);
        }
    }

    /**
     * Default-argument form: bit 4 turns the checks off and bit 8 drops the activity, while origin
     * and callback are always null.
     */
    public static void changeProductAmountSimple(Cart cart, Product product, int newAmount, boolean checkStock,
            Activity activity, int mask) {
        cart.changeProductAmount(product, newAmount, (mask & 4) != 0 ? false : checkStock,
                (mask & 8) != 0 ? null : activity, null, null);
    }

    /**
     * Returns the live map, not a copy; changes made through it skip the adult-check reset and the
     * saving done by the methods here.
     */
    public final Map<Integer, Pair<Product, Integer>> getCart() {
        return cart;
    }

    /**
     * Gives the same count as getDistinctCount.
     */
    public final int getCartSize() {
        return cart.size();
    }

    /**
     * Starts this cart over empty, without writing the stored cart: the editing cart before an
     * order's items are put in (OrderDetailActivity.editOrder).
     */
    public final void refresh() {
        cart.clear();
        preferences.clear();
        origins.clear();
    }

    /**
     * A plain flag; within this class it is only read through isWholeSaleMode.
     */
    public final void setWholeSaleMode(boolean wholeSaleMode) {
        this.wholeSaleMode = wholeSaleMode;
    }

    public final boolean isWholeSaleMode() {
        return wholeSaleMode;
    }

    /**
     * The long id is narrowed to int to match the map's Integer keys; the result is null when the
     * id is absent.
     */
    public final Product getProductById(long productId) {
        Pair toAdd = cart.get((int) productId);
        return toAdd != null ? (Product) toAdd.getFirst() : null;
    }
}
