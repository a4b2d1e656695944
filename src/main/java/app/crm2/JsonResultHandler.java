/*
 * Completion handler for a request whose result should reach the caller as JSON. It ignores the
 * request and response objects and passes the result to ApiResult.onFailure and
 * ApiResult.onSuccess, giving both handlers the same callback. JsonPayloadMapper is the success
 * side and hands over the body.
 */
package app.crm2;

import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class JsonResultHandler extends Lambda implements Function3 {
    public final Function1<JSONObject, Unit> callback;

    public JsonResultHandler(Function1<? super JSONObject, Unit> function1) {
        super(3);
        this.callback = (Function1) function1;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        http.ApiRequest apiRequest = (http.ApiRequest) o;
        http.ApiResponse apiContext = (http.ApiResponse) o1;
        c8.ApiResult apiResult = (c8.ApiResult) o2;
        // Only the result is used; the first two arguments are checked for null and otherwise
        // ignored.
        Intrinsics.checkNotNullParameter(apiRequest, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(apiContext, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(apiResult, "result");
        ApiResult.onFailure(apiResult, new JsonFailureHandler(this.callback));
        ApiResult.onSuccess(apiResult, new JsonPayloadMapper(this.callback));
        return Unit.INSTANCE;
    }
}
