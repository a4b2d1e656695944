/*
 * Receives the request, response and result of the loyalty-state call. It hands the result to two
 * handlers that share one callback: CustomerCrmParser for success and CrmErrorHandler for failure.
 */
package app.crm2;

import com.caltanor.core.model.crm.CustomerCRMPropz;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoyaltyStateResponseHandler extends Lambda implements Function3 {
    public final Function2<CustomerCRMPropz, String, Unit> $it;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        http.ApiRequest request = (http.ApiRequest) o;
        http.ApiResponse response = (http.ApiResponse) o1;
        c8.ApiResult result = (c8.ApiResult) o2;
        // Only the result is used. The request and the response are checked for null and then
        // ignored.
        Intrinsics.checkNotNullParameter(request, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(response, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(result, "result");
        Function2<CustomerCRMPropz, String, Unit> callback = this.$it;
        // Both handlers are registered on the same result. Which one runs depends on whether the
        // result succeeded.
        c8.ApiResult.onSuccess(result, new CustomerCrmParser(callback));
        c8.ApiResult.onFailure(result, new CrmErrorHandler(callback));
        return Unit.INSTANCE;
    }

    public LoyaltyStateResponseHandler(Function2<? super CustomerCRMPropz, ? super String, Unit> callback) {
        super(3);
        this.$it = (Function2<CustomerCRMPropz, String, Unit>) callback;
    }
}
