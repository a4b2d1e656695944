package app.api.service;

import com.caltanor.core.products.model.Product;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/items/promotion_items, read by PromotionItemsParser: the promotion's other
 * products. The callback gets (products, null), or (null, message) on failure.
 */
public final class ProductsCallback extends ModelReply<List<Product>> {
    public ProductsCallback(Function2<? super List<Product>, ? super String, Unit> callback) {
        super(callback, null);
    }
}
