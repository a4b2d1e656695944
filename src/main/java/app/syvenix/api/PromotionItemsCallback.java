package app.syvenix.api;

import app.api.service.ProductsCallback;

import com.caltanor.core.products.model.Product;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /items/promotion_items, read by PromotionItemsMapper: the answer goes to
 * ProductsCallback of app.api.service, which reads it for MarketApiService.
 */
public final class PromotionItemsCallback extends ForwardingReply {
    public PromotionItemsCallback(Function2<? super List<Product>, ? super String, Unit> callback) {
        super(new ProductsCallback(callback));
    }
}
