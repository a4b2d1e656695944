package app.api.service;

import c8.ApiResult;

import com.caltanor.core.enums.AntifraudStatus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * GET v3 /orders/{o}/status: the antifraud state of a card order. The callback gets (antifraud
 * status, the server's message or null, null), or (null, null, message) on failure; a status not
 * yet set arrives as null.
 */
public final class AntifraudCallback extends Lambda implements Function3 {
    public final Function3<AntifraudStatus, String, String, Unit> callback;

    public AntifraudCallback(Function3<? super AntifraudStatus, ? super String, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function3) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            JsonObject json = Replies.json(apiResult.value);
            AntifraudStatus status = Replies.object(json.get("antifraud_status"), AntifraudStatus.class);
            JsonElement message = json.get("message");
            callback.invoke(status, message == null || message.isJsonNull() ? null : message.getAsString(), null);
        } else {
            callback.invoke(null, null, Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
