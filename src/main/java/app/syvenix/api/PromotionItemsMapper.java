/*
 * Gives GsonMapper the Gson instance and the type that the promotion items body is read into.
 */
package app.syvenix.api;

import com.caltanor.core.products.model.Product;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * GET v2 /items/promotion_items: the promotion's other products.
 */
public final class PromotionItemsMapper extends GsonMapper<List<Product>> {
    public PromotionItemsMapper(Gson gson) {
        // getParameterized keeps the element type Product, which a bare List.class would lose to
        // erasure.
        super(gson, TypeToken.getParameterized(List.class, Product.class).getType());
    }
}
