/*
 * Completion handler for an offer list request. It ignores the request and response, and routes
 * the result to OfferListParser on success and to OffersFailureHandler on failure. Both handlers
 * share the callback that expects a list of offers and an error string.
 */
package app.crm2;

import c8.ApiResult;

import com.caltanor.core.model.crm.OfferCRMPropz;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferFetchHandler extends Lambda implements Function3 {
    public final Function2<List<OfferCRMPropz>, String, Unit> callback;

    public OfferFetchHandler(OfferPropzCallback function2) {
        super(3);
        this.callback = (Function2) function2;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        http.ApiRequest apiRequest = (http.ApiRequest) o;
        http.ApiResponse apiContext = (http.ApiResponse) o1;
        c8.ApiResult apiResult = (c8.ApiResult) o2;
        // Only the result is used; the two other arguments are just null-checked.
        Intrinsics.checkNotNullParameter(apiRequest, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(apiContext, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(apiResult, "result");
        ApiResult.onSuccess(apiResult, new OfferListParser(this.callback));
        ApiResult.onFailure(apiResult, new OffersFailureHandler(this.callback));
        return Unit.INSTANCE;
    }
}
