package app.api.service;

import c8.ApiResult;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * GET v2 /app_version/get: the published versions for the platform and whether the running
 * version needs or must update. The callback gets (the answer as JSON, null), or (null, message)
 * on failure.
 */
public final class AppVersionHandler extends Lambda implements Function3 {
    public final Function2<JsonObject, String, Unit> callback;

    public AppVersionHandler(Function2<? super JsonObject, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function2) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            callback.invoke(Replies.json(apiResult.value), null);
        } else {
            callback.invoke(null, Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
