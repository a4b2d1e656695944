/*
 * Passes the result message of a finished check on to the wrapped callback, and can first remove
 * age-restricted products from the cart. When shouldRemove is set, a cart product is removed from
 * the mixes and from the cart if its category id matches a subcategory flagged adultRestricted in
 * MixRepository.categories. One warning per removed product is then joined in front of the
 * incoming message. An empty outcome reaches the callback as null.
 */
package app.crm2;

import androidx.appcompat.app.AppCompatActivity;

import app.crm.MixRepository;

import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument function object that CartValidator passes, inside a UiResultCallback, to the
 * payment-method request.
 */
public final class AdultItemsCallback extends Lambda implements Function1 {
    public final boolean shouldRemove;
    public final Function1<String, Unit> callback;
    public final AppCompatActivity activity;

    @Override
    public final Object invoke(Object o) {
        String message = (String) o;
        boolean shouldRemove = this.shouldRemove;
        Function1<String, Unit> callback = this.callback;
        if (shouldRemove) {
            ArrayList products = Cart.Companion.getInstance().getProducts();
            // Matches are collected first and removed in a second loop, so the list being iterated
            // is not changed inside that loop.
            ArrayList adultProductToRemove = new ArrayList<>();
            for (Object item : products) {
                Product product = (Product) item;
                // A product is restricted when its category is an adult-restricted subcategory
                Object matchingCategory = null;
                for (Object candidate : (Iterable) MixRepository.categories) {
                    List<Category> subcategories = ((Category) candidate).getSubcategories();
                    Category adultSubcategory = null;
                    if (subcategories != null) {
                        for (Category subcategory : subcategories) {
                            // Only the first matching subcategory matters. A null adultRestricted
                            // flag counts as not restricted, because areEqual compares it with
                            // TRUE.
                            if (subcategory.getId() == product.getCategoryId()
                                    && Intrinsics.areEqual(subcategory.getAdultRestricted(), Boolean.TRUE)) {
                                adultSubcategory = subcategory;
                                break;
                            }
                        }
                    }
                    if (adultSubcategory != null) {
                        matchingCategory = candidate;
                        break;
                    }
                }
                if (matchingCategory != null) {
                    adultProductToRemove.add(item);
                }
            }
            for (Product product : (ArrayList<Product>) adultProductToRemove) {
                MixRepository.removeProductFromMixes(product);
                Cart.Companion.getInstance().removeProduct(product);
            }
            // Two parts are built: the warnings of the removed products joined by commas, which is
            // empty when nothing was removed, and the incoming message. Example: removing A and B
            // with message "m" gives "wA,wB" and "m", which end up as "wA,wB,m".
            Iterable parts = (Iterable) kotlin.collections.CollectionsKt.listOf(new String[]{kotlin.collections.CollectionsKt.joinToString(adultProductToRemove, ",", "", "", -1, "...", new AdultProductWarningFormatter(activity)), message});
            ArrayList nonEmptyParts = new ArrayList<>();
            for (Object part : parts) {
                String text = (String) part;
                // A null or empty part is dropped, so with no removals and a null message both
                // parts disappear.
                if ((text == null ? "" : text).length() > 0) {
                    nonEmptyParts.add(part);
                }
            }
            String joined = kotlin.collections.CollectionsKt.joinToString(nonEmptyParts, ",", "", "", -1, "...", null);
            // An empty join means there are neither warnings nor a message, so the callback gets
            // null instead of an empty string.
            if (joined.length() == 0) {
                callback.invoke(null);
            } else {
                callback.invoke(joined);
            }
        } else {
            // Without removal the message passes through unchanged, null included.
            callback.invoke(message);
        }
        return Unit.INSTANCE;
    }

    public AdultItemsCallback(AppCompatActivity activity, Function1 callback, boolean shouldRemove) {
        super(1);
        this.shouldRemove = shouldRemove;
        this.callback = callback;
        this.activity = activity;
    }
}
