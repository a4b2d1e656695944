/*
 * Splits the answer about the market's times into its list of operating days and an optional
 * notice text, and passes both to a three-argument callback whose last slot carries the error
 * message on failure.
 */
package app.api.service;

import c8.ApiResult;

import com.caltanor.core.model.OperatingDay;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * GET v2 /markets/{m}/times, answered as {operating_days, message}. The callback gets (days,
 * message, null), or (null, null, error) on failure.
 */
public final class OperatingDaysCallback extends Lambda implements Function3 {
    public final Function3<List<OperatingDay>, String, String, Unit> callback;

    public OperatingDaysCallback(Function3<? super List<OperatingDay>, ? super String, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function3) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            JsonObject json = Replies.json(apiResult.value);
            // The message may be absent or JSON null; in both cases the second argument is null,
            // and the days are still passed on.
            JsonElement message = json.get("message");
            callback.invoke(Replies.list(json.get("operating_days"), OperatingDay.class),
                    message != null && !message.isJsonNull() ? message.getAsString() : null, null);
        } else {
            // On failure the days and the notice are both null and only the third argument is set.
            callback.invoke(null, null, Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
