package app.crm;

import functions.Function3;
import http.ApiRequest;
import http.ApiResponse;
import lang.Unit;
import result.RequestResult;
import runtime.Lambda;

/**
 * Shared default listener for sent events. One instance is reused for every send, so it must hold
 * no per-request state.
 */
public final class DefaultEventSentListener extends Lambda implements Function3 {
    public static final DefaultEventSentListener INSTANCE = new DefaultEventSentListener();

    public DefaultEventSentListener() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The response is ignored; only the arguments are checked.
        androidx.fragment.app.n_2.h((ApiRequest) obj, "<anonymous parameter 0>", (ApiResponse) obj2, "<anonymous parameter 1>", (RequestResult) obj3, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }
}
