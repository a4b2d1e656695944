/*
 * Handles a failed customer CRM request. It casts the argument to http.ApiError and calls the
 * two-argument callback with no customer and the error's localized message, so callers get
 * failures in the same shape as CustomerCrmParser's results.
 */
package app.crm2;

import com.caltanor.core.model.crm.CustomerCRMPropz;

public final class CrmErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2<CustomerCRMPropz, String, kotlin.Unit> callback;

    @Override
    public final Object invoke(Object argument) {
        http.ApiError error = (http.ApiError) argument;
        String localizedMessage = error.getLocalizedMessage();
        this.callback.invoke(null, localizedMessage);
        return kotlin.Unit.INSTANCE;
    }

    public CrmErrorHandler(kotlin.jvm.functions.Function2<? super CustomerCRMPropz, ? super String, kotlin.Unit> callback) {
        super(1);
        this.callback = (kotlin.jvm.functions.Function2<CustomerCRMPropz, String, kotlin.Unit>) callback;
    }
}
