/*
 * Reads the promotion items answer, a JSON array, into the product list that ProductsCallback
 * receives.
 */
package app.api.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caltanor.core.products.model.Product;

import http.ResponseParser;

import java.util.List;

/**
 * The products of GET v2 /markets/{m}/items/promotion_items (the promotion's other items).
 */
public final class PromotionItemsParser implements ResponseParser<List<Product>> {
    private final Gson gson;

    public PromotionItemsParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public List<Product> deserialize(String content) {
        // The parameterized List<Product> type makes Gson build Product elements rather than maps.
        return gson.fromJson(content, TypeToken.getParameterized(List.class, Product.class).getType());
    }
}
