package app.api.service;

import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * POST v3 /orders/{o}/update_delivery_schedule_time: the callback gets true when the order's new
 * delivery time was saved, false when the call failed.
 */
public final class ScheduleUpdateHandler extends Lambda implements Function3 {
    public final Function1<Boolean, Unit> callback;

    public ScheduleUpdateHandler(Function1<? super Boolean, Unit> callback) {
        super(3);
        this.callback = (Function1) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        callback.invoke(((ApiResult) result).isSuccess());
        return Unit.INSTANCE;
    }
}
