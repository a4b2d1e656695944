package app.api.service;

import com.caltanor.core.model.BrandCustomer;
import com.google.gson.Gson;

import http.ResponseParser;

/**
 * The customer's record at the brand, as PUT v2 /brand_customers answers it.
 */
public final class CartTotalsParser implements ResponseParser<BrandCustomer> {
    private final Gson gson;

    public CartTotalsParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public BrandCustomer deserialize(String content) {
        return gson.fromJson(content, BrandCustomer.class);
    }
}
