package app.crm;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Shared listener for home view events: the collector's reply is not used.
 */
public final class HomeViewEventCallback extends Lambda implements Function3 {
    public static final HomeViewEventCallback INSTANCE = new HomeViewEventCallback();

    private HomeViewEventCallback() {
        super(3);
    }

    @Override
    public Object invoke(Object request, Object response, Object result) {
        return Unit.INSTANCE;
    }
}
