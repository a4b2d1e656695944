package app.syvenix.api;

import app.api.service.ProductVariantsCallback;

import com.caltanor.core.products.model.Product;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * GET v2 /markets/{m}/items/{item}: the answer goes to ProductVariantsCallback of
 * app.api.service, which reads it for MarketApiService.
 */
public final class ProductDetailsCallback extends ForwardingReply {
    public ProductDetailsCallback(Function3<? super Product, ? super List<Product>, ? super String, Unit> callback) {
        super(new ProductVariantsCallback(callback));
    }
}
