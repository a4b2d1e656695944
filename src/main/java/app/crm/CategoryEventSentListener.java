/*
 * Completion handler that CategoryViewEvent hands to ApiCaller.sendAsync; it takes the request,
 * response and result and returns Unit.
 */
package app.crm;

import kotlin.jvm.functions.Function3;
import http.ApiRequest;
import http.ApiResponse;
import kotlin.Unit;
import c8.ApiResult;
import kotlin.jvm.internal.Lambda;

public final class CategoryEventSentListener extends Lambda implements Function3 {
    /**
     * A stateless singleton, so each category event reuses the same instance.
     */
    public static final CategoryEventSentListener INSTANCE = new CategoryEventSentListener();

    public CategoryEventSentListener() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The response is ignored; only the arguments are checked.
        androidx.fragment.app.n_2.h((ApiRequest) obj, "<anonymous parameter 0>", (ApiResponse) obj2, "<anonymous parameter 1>", (ApiResult) obj3, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }
}
