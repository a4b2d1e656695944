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
 * GET v2 /markets/{m}/banners/{id}: the mixes of the products a banner shows. The callback gets
 * (list, null), or (an empty list, message) on failure: the banner screen reads the list either
 * way.
 */
public final class BannerHandler extends Lambda implements Function3 {
    public final Function2<List<Mix>, String, Unit> callback;

    public BannerHandler(Function2<? super List<Mix>, ? super String, Unit> callback) {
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
