/*
 * Adapts the network layer's three-argument result to a four-argument list callback. On success it
 * reads one JSON object for its items, is_shared flag and updated_at text. On failure it sends a
 * fixed empty answer with the error message.
 */
package app.api.service;

import c8.ApiResult;

import com.caltanor.core.model.ProductListItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * GET v2 /caltanor_market_lists/{id}: one shopping list. The callback gets (its items, whether it
 * is shared, its updated_at text, null), or (no items, false, null, message) on failure.
 */
public final class CartHandler extends Lambda implements Function3 {
    public final Function4<List<ProductListItem>, Boolean, String, String, Unit> callback;

    public CartHandler(Function4<? super List<ProductListItem>, ? super Boolean, ? super String, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function4) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            JsonObject list = Replies.json(apiResult.value);
            JsonElement updatedAt = list.get("updated_at");
            // is_shared must be present and not JSON null, or the getAsBoolean step throws.
            // updated_at may be missing or JSON null, and then arrives as null.
            callback.invoke(Replies.list(list.get("items"), ProductListItem.class), Boolean.valueOf(list.get("is_shared").getAsBoolean()),
                    updatedAt == null || updatedAt.isJsonNull() ? null : updatedAt.getAsString(), null);
        } else {
            // The failure answer is a new empty list rather than null, so the callback never gets
            // a null item list.
            callback.invoke(new ArrayList<ProductListItem>(), Boolean.FALSE, null, Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
