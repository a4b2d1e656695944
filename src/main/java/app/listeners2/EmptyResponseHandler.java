/*
 * Stateless callback of three arguments that casts the request, response and result it receives,
 * hands them with their parameter labels to a static helper, and returns Unit.
 */
package app.listeners2;

import http.ApiRequest;
import http.ApiResponse;
import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EmptyResponseHandler extends Lambda implements Function3 {

    /**
     * With no fields to hold, one shared instance is enough for all callers.
     */
    public static final EmptyResponseHandler INSTANCE = new EmptyResponseHandler();

    public EmptyResponseHandler() {
        super(3);
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        androidx.fragment.app.n_2.h((ApiRequest) request, "<anonymous parameter 0>", (ApiResponse) response, "<anonymous parameter 1>",
                (ApiResult) result, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }
}
