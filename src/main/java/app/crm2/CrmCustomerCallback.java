/*
 * Adapts ApiCaller's three-argument completion into a one-argument customer callback. Only the
 * result argument is read. CustomerFailureHandler is attached to its failure case and
 * CrmCustomerParser to its success case, and both wrap the same caller callback.
 */
package app.crm2;

import com.caltanor.core.model.crm.IzioCRMCustomer;

public final class CrmCustomerCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function1<IzioCRMCustomer, kotlin.Unit> callback;

    @Override
    public final Object invoke(Object request, Object response, Object resultObject) {
        // The request and response arguments are ignored, and the third argument must be a
        // c8.ApiResult.
        c8.ApiResult result = (c8.ApiResult) resultObject;

        c8.ApiResult.onFailure(result, new CustomerFailureHandler(this.callback));
        c8.ApiResult.onSuccess(result, new CrmCustomerParser(this.callback));

        return kotlin.Unit.INSTANCE;
    }

    public CrmCustomerCallback(kotlin.jvm.functions.Function1<? super IzioCRMCustomer, kotlin.Unit> callback) {
        super(3);
        this.callback = (kotlin.jvm.functions.Function1<IzioCRMCustomer, kotlin.Unit>) callback;
    }
}
