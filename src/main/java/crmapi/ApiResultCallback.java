package crmapi;

import c8.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A club (Izio) call answered only with success or failure: the callback gets null when it
 * succeeded, or the error's message.
 */
public final class ApiResultCallback extends Lambda implements Function3 {
    public final Function1<String, Unit> callback;

    public ApiResultCallback(Function1<? super String, Unit> callback) {
        super(3);
        this.callback = (Function1) callback;
    }

    @Override
    public Object invoke(Object request, Object response, Object resultArg) {
        ApiResult result = (ApiResult) resultArg;
        callback.invoke(result.getError() == null ? null : result.getError().getMessage());
        return Unit.INSTANCE;
    }
}
