/*
 * Turns an API call's result into the sign-up form options for a two-argument callback. On
 * success, the result's value is parsed as JSON into ZoomboxRegisterFormOptions and passed with a
 * null error; otherwise, null is passed with the error's message.
 */
package services;

import com.caltanor.core.model.crm.zoombox.ZoomboxRegisterFormOptions;
import com.google.gson.Gson;

import c8.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The Zoombox sign-up form options, as (options, null), or (null, the error) when the call fails.
 */
public final class ZoomboxFormOptionsHandler extends Lambda implements Function3 {
    public final Function2<ZoomboxRegisterFormOptions, String, Unit> callback;

    public ZoomboxFormOptionsHandler(Function2<? super ZoomboxRegisterFormOptions, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function2) callback;
    }

    @Override
    public Object invoke(Object request, Object response, Object resultArg) {
        // Only the third argument is read. The error text therefore comes from the ApiResult, not
        // from an HTTP status.
        ApiResult result = (ApiResult) resultArg;
        if (result.getError() == null) {
            callback.invoke(new Gson().fromJson((String) result.getValue(), ZoomboxRegisterFormOptions.class), null);
        } else {
            callback.invoke(null, result.getError().getMessage());
        }
        return Unit.INSTANCE;
    }
}
