package app.api.service;

import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * POST v3 /orders/{o}/cancel: the callback gets true when the order was cancelled, false when the
 * call failed (the order can no longer be cancelled, or no answer).
 */
public final class CancelOrderHandler extends Lambda implements Function3 {
    public final Function1<Boolean, Unit> callback;

    public CancelOrderHandler(Function1<? super Boolean, Unit> callback) {
        super(3);
        this.callback = (Function1) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        callback.invoke(Boolean.valueOf(((ApiResult) result).isSuccess()));
        return Unit.INSTANCE;
    }
}
