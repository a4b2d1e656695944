/*
 * Maps the brand reply body to a Brand through the injected Gson, with no checks of its own.
 */
package app.api.service;

import com.caltanor.core.model.brand.Brand;
import com.google.gson.Gson;

import http.ResponseParser;

/**
 * The brand of GET v2 /brands/{b}.
 */
public final class BrandParser implements ResponseParser<Brand> {
    private final Gson gson;

    public BrandParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Brand deserialize(String content) {
        // Malformed JSON makes Gson throw here.
        return gson.fromJson(content, Brand.class);
    }
}
