package app.api.service;

import c8.ApiResult;

import com.caltanor.core.products.model.Mix;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * GET v2 /markets/{m}/items/offers, or /markets/{m}/items?category_id= for a category: the mixes
 * of the section. The callback gets (list, null), or (an empty list, message) on failure: the
 * section loader reads the list either way.
 */
public final class CartItemsHandler extends Lambda implements Function3 {
    public final Function2<List<Mix>, String, Unit> callback;

    public CartItemsHandler(Function2<? super List<Mix>, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function2) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            callback.invoke(Replies.list(apiResult.value, Mix.class), null);
        } else {
            callback.invoke(new ArrayList<Mix>(), Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
