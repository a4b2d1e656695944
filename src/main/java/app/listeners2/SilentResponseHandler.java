/*
 * Stateless callback that casts its three arguments to request, response and result types, passes
 * them with their parameter labels to a static helper, and returns Unit.
 */
package app.listeners2;

import http.ApiRequest;
import http.ApiResponse;
import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SilentResponseHandler extends Lambda implements Function3 {

    /**
     * The object carries no state, so every caller can use this one shared instance.
     */
    public static final SilentResponseHandler INSTANCE = new SilentResponseHandler();

    public SilentResponseHandler() {
        super(3);
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        androidx.fragment.app.n_2.h((ApiRequest) request, "<anonymous parameter 0>", (ApiResponse) response, "<anonymous parameter 1>",
                (ApiResult) result, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }
}
