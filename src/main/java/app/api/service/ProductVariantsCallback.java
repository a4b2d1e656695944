/*
 * Splits the item answer into the product and its related products and hands both to the wrapped
 * callback. On failure it passes only the message that Replies.message reads from the error.
 */
package app.api.service;

import c8.ApiResult;

import com.caltanor.core.products.model.Product;
import com.google.gson.JsonObject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * GET v2 /markets/{m}/items/{item}, answered as {item, related_items}. The callback gets (product,
 * related products, null), or (null, null, message) on failure.
 */
public final class ProductVariantsCallback extends Lambda implements Function3 {
    public final Function3<Product, List<Product>, String, Unit> callback;

    public ProductVariantsCallback(Function3<? super Product, ? super List<Product>, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function3) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            JsonObject json = Replies.json(apiResult.value);
            // Both keys are read from one parsed object, whose elements Replies passes straight to
            // Gson. An absent key gives a null element, which Replies reads as text and turns into
            // null.
            callback.invoke(Replies.object(json.get("item"), Product.class), Replies.list(json.get("related_items"), Product.class), null);
        } else {
            callback.invoke(null, null, Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
