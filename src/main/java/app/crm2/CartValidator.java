/*
 * Holds two cart checks. checkAdultItems either answers the caller at once when the static flag is
 * set, or works out the current market and the delivery method of the current order and then
 * requests payment methods. The adult-item handling runs later, from the callback of that request.
 * resolveCartProblems applies each problem reported by the server to the local cart and mixes, and
 * returns their error messages in order.
 */
package app.crm2;

import androidx.appcompat.app.AppCompatActivity;

import app.crm.BrandMarketCache;
import app.crm.MixRepository;
import app.crm.PreferencesStore;
import services.ServiceLocator;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.enums.CartCheckingActionType;
import com.caltanor.core.model.CartCheckingProblem;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CartValidator {
    /**
     * A static flag, so it is shared by every caller. When it is true, checkAdultItems skips the
     * whole check and the caller receives null.
     */
    public static boolean adultCheckPassed;

    /**
     * function1 gets null at once when the flag is set. Otherwise it gets whatever
     * AdultItemsCallback derives once the payment-method request answers.
     */
    public static void checkAdultItems(AppCompatActivity activity, Function1 function1, boolean shouldRemove) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (adultCheckPassed) {
            function1.invoke(null);
        } else {
            AdultItemsCallback adultItemsCallback = new AdultItemsCallback(activity, function1, shouldRemove);
            // Restore the current market from the stored preferences when it is not cached yet
            Market market = BrandMarketCache.market;
            if (market == null) {
                try {
                    PreferencesStore preferences = AppEnvironment.Companion.getPreferences();
                    // The stored market is parsed only when the preference holds a non-empty
                    // string. Gson turns it into a Market, which is cached so later calls skip
                    // this step.
                    if (preferences.getString("CURRENT_MARKET_V20").length() != 0) {
                        Market.Companion companion = Market.Companion;
                        String json = preferences.getString("CURRENT_MARKET_V20");
                        companion.getClass();
                        market = (Market) new com.google.gson.GsonBuilder().create().fromJson(json, Market.class);
                        BrandMarketCache.market = market;
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing clears the cache, so the request goes
                    // out with an empty market id.
                    BrandMarketCache.market = null;
                    market = BrandMarketCache.market;
                }
            }
            String id;
            // A missing market or id becomes the empty string. The delivery method id stays null
            // when the current order has no delivery method.
            if (market == null || (id = market.getId()) == null) {
                id = "";
            }
            DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
            Integer deliveryMethodId = deliveryMethod != null ? Integer.valueOf(deliveryMethod.getId()) : null;
            // The request is asynchronous: this method returns before function1 is called on this
            // path.
            ServiceLocator.INSTANCE.getApi().loadPaymentMethods(deliveryMethodId, id, new UiResultCallback(activity, adultItemsCallback));
        }
    }

    /**
     * A null list gives an empty list. Otherwise the result holds one error message per problem,
     * in input order, whatever the problem's action.
     */
    public static List resolveCartProblems(List list) {
        List result = EmptyList.INSTANCE;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            ArrayList messages = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (CartCheckingProblem cartCheckingProblem : (Iterable<CartCheckingProblem>) iterable) {
                CartCheckingActionType action = cartCheckingProblem.getAction();
                switch (action) {
                    case REMOVE: {
                        Cart.Companion companion = Cart.Companion;
                        Cart cart = companion.getInstance();
                        Integer itemIdToRemove = cartCheckingProblem.getItemIdToRemove();
                        // A null item id looks up id 0. When no product matches, nothing is
                        // removed, but the message is still added. A match is removed from the
                        // cart first and then from the mixes.
                        Product productById = cart.getProductById(itemIdToRemove != null ? itemIdToRemove.intValue() : 0L);
                        if (productById != null) {
                            companion.getInstance().removeProduct(productById);
                            MixRepository.removeProductFromMixes(productById);
                        }
                        break;
                    }
                    case REPLACE: {
                        Product fixedItem = cartCheckingProblem.getFixedItem();
                        // A null fixed item throws here and stops the whole pass, including the
                        // messages not yet collected.
                        Intrinsics.checkNotNullParameter(fixedItem, "productToChange");
                        Cart.Companion.getInstance().limitProductToStock(fixedItem);
                        // The product can appear in the mixes of its own section and of section 0
                        int[] sectionIds = new int[2];
                        sectionIds[0] = fixedItem.getSectionId();
                        sectionIds[1] = 0;
                        // Example: a fixedItem in section 3 searches the mixes of section 3 and
                        // then those of section 0. When its own section id is 0, the same list is
                        // searched twice.
                        for (int i = 0; i < 2; i++) {
                            int sectionId = sectionIds[i];
                            List sectionMixes = (List) MixRepository.mixesBySection.get(sectionId);
                            if (sectionMixes != null) {
                                Iterator it = ((Iterable) sectionMixes).iterator();
                                Object found;
                                // Finds the first mix in the section that contains fixedItem,
                                // using equals. found ends as null when no mix does, and the
                                // section is skipped.
                                do {
                                    if (!it.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = it.next();
                                } while (!((Mix) found).getProducts().contains(fixedItem));
                                Mix mix = (Mix) found;
                                if (mix != null) {
                                    Iterable<Product> products = (Iterable) mix.getProducts();
                                    ArrayList<Product> replacedProducts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(products, 10));
                                    // Each product equal to fixedItem is swapped for the fixedItem
                                    // instance so the mix carries its data. Other products are
                                    // kept in place.
                                    for (Product product : products) {
                                        if (Intrinsics.areEqual(product, fixedItem)) {
                                            product = fixedItem;
                                        }
                                        replacedProducts.add(product);
                                    }
                                    mix.setProducts(replacedProducts);
                                    Map mixesBySection = MixRepository.mixesBySection;
                                    Integer key = sectionId;
                                    List currentMixes = (List) MixRepository.mixesBySection.get(sectionId);
                                    Object updatedMixes;
                                    if (currentMixes != null) {
                                        Iterable mixes = (Iterable) currentMixes;
                                        ArrayList replacedMixes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mixes, 10));
                                        updatedMixes = replacedMixes;
                                        // Only the updated mix is replaced; other mixes in the
                                        // section keep their own contents.
                                        for (Mix sectionMix : (Iterable<Mix>) mixes) {
                                            if (sectionMix == mix) {
                                                sectionMix = mix;
                                            }
                                            replacedMixes.add(sectionMix);
                                        }
                                    } else {
                                        updatedMixes = EmptyList.INSTANCE;
                                    }
                                    // The rebuilt list is stored back under the same section key.
                                    mixesBySection.put(key, updatedMixes);
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                // The message is added for every action, including actions that the default branch
                // ignores.
                messages.add(cartCheckingProblem.getErrorMessage());
            }
            result = messages;
        }
        return result;
    }
}
