package app.api.service;

import c8.ApiResult;

import com.caltanor.core.model.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * PUT v3 /customers, read by UpdateCustomerParser. The customer the server saved becomes the
 * current one, then the callback gets (customer, null), or (null, message) on failure. Callers
 * that do not wait for the answer pass no callback.
 */
public final class UpdateCustomerCallback extends Lambda implements Function3 {
    public final Function2<Customer, String, Unit> callback;

    public UpdateCustomerCallback(Function2<? super Customer, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function2) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            Customer customer = (Customer) apiResult.value;
            customer.createOrUpdateStorage();
            if (callback != null) {
                callback.invoke(customer, null);
            }
        } else if (callback != null) {
            callback.invoke(null, Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
