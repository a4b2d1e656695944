package app.syvenix.api;

import app.api.service.BrandCallback;
import app.api.service.BrandParser;

import com.caltanor.core.model.brand.Brand;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Answers with the brand from the bundled mock brand_67.json, read by BrandParser and handed to
 * BrandCallback of app.api.service.
 */
public final class MockBrandCallback extends MockReply {
    public MockBrandCallback(Function2<? super Brand, ? super String, Unit> callback) {
        super(new BrandCallback(callback), new BrandParser(new Gson()));
    }
}
