package app.api.service;

import c8.ApiResult;

import com.caltanor.core.model.CartCheckingProblem;
import com.caltanor.core.orders.model.Order;
import com.google.gson.JsonObject;

import http.ApiResponse;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * A handler for a call that places or changes an order. The callback gets (status code, order,
 * null, null) on success; on failure (status code, null, problems, message), where problems are
 * the cart's problems of a 406 answer ({"problems":[...]}) and null otherwise.
 */
abstract class OrderReply extends Lambda implements Function3 {
    public final Function4<Integer, Order, List<CartCheckingProblem>, String, Unit> callback;

    OrderReply(Function4<? super Integer, ? super Order, ? super List<CartCheckingProblem>, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function4) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResponse apiResponse = (ApiResponse) response;
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            callback.invoke(apiResponse.statusCode, Replies.object(apiResult.value, Order.class), null, null);
            return Unit.INSTANCE;
        }
        List<CartCheckingProblem> problems = null;
        if (apiResponse.statusCode == 406) {
            JsonObject json = Replies.json(new String(apiResponse.data, StandardCharsets.UTF_8));
            problems = Replies.list(json.get("problems"), CartCheckingProblem.class);
        }
        callback.invoke(apiResponse.statusCode, null, problems, Replies.message(apiResult.error));
        return Unit.INSTANCE;
    }
}
