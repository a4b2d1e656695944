/*
 * Stateless three-argument callback that casts its request, response and result arguments, passes
 * them with their parameter labels to a static helper, and returns Unit.
 */
package app.listeners2;

import http.ApiRequest;
import http.ApiResponse;
import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DiscardedResponseHandler extends Lambda implements Function3 {

    /**
     * The class has no state, so this one shared instance can serve every caller.
     */
    public static final DiscardedResponseHandler INSTANCE = new DiscardedResponseHandler();

    public DiscardedResponseHandler() {
        super(3);
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        androidx.fragment.app.n_2.h((ApiRequest) request, "<anonymous parameter 0>", (ApiResponse) response, "<anonymous parameter 1>",
                (ApiResult) result, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }
}
