package services;

import com.caltanor.core.model.crm.CustomerCRMZoombox;
import com.google.gson.Gson;

import c8.ApiResult;
import http.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A Zoombox club answer carrying the member (login and sign-up): the member on success as
 * (customer, null), otherwise (null, the HTTP
 * status as text), e.g. "451" for a CPF the club does not know and "400" for a wrong password.
 */
public final class ZoomboxLoginHandler extends Lambda implements Function3 {
    public final Function2<CustomerCRMZoombox, String, Unit> callback;

    public ZoomboxLoginHandler(Function2<? super CustomerCRMZoombox, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function2) callback;
    }

    @Override
    public Object invoke(Object request, Object responseArg, Object resultArg) {
        ApiResult result = (ApiResult) resultArg;
        if (result.getError() == null) {
            callback.invoke(new Gson().fromJson((String) result.getValue(), CustomerCRMZoombox.class), null);
        } else {
            callback.invoke(null, String.valueOf(((ApiResponse) responseArg).getStatusCode()));
        }
        return Unit.INSTANCE;
    }
}
