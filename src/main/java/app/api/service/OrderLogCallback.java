package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * POST v2 /order_logs is sent without waiting for its answer: this handler takes it and does nothing.
 */
public final class OrderLogCallback extends Lambda implements Function3 {
    public static final OrderLogCallback INSTANCE = new OrderLogCallback();

    private OrderLogCallback() {
        super(3);
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        return Unit.INSTANCE;
    }
}
