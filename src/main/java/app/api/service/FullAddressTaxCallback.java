/*
 * Unpacks the result of the delivery-fee call into two doubles and passes them, or the error
 * message, to a three-argument callback; of its own three arguments it reads only the result.
 */
package app.api.service;

import c8.ApiResult;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * GET v2 /markets/{m}/delivery_methods/{dm}/full_address_tax: the delivery fee for a full
 * address. The callback gets (tax, round-trip tax, null), or (0.0, 0.0, message) on failure.
 */
public final class FullAddressTaxCallback extends Lambda implements Function3 {
    public final Function3<Double, Double, String, Unit> callback;

    public FullAddressTaxCallback(Function3<? super Double, ? super Double, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function3) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            JsonObject fee = Replies.json(apiResult.value);
            // round_trip is optional: when it is absent or JSON null the value is 0.0, so {"tax":
            // 5.5} gives (5.5, 0.0, null).
            double roundTrip = fee.has("round_trip") && !fee.get("round_trip").isJsonNull() ? fee.get("round_trip").getAsDouble() : 0.0;
            callback.invoke(Double.valueOf(fee.get("tax").getAsDouble()), Double.valueOf(roundTrip), null);
        } else {
            // On failure both amounts are 0.0 rather than null, so a caller must check the
            // message, not the amounts, to tell an error from a free delivery.
            callback.invoke(Double.valueOf(0.0), Double.valueOf(0.0), Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
