package app.crm2;

import app.account.IzioUpdateCallback;
import app.util.DimensionUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Request result handler. Success reports a null string, and failure parses the error body through
 * ClientUpdateLauncher. Both reach the same callback.
 */
public final class OfferErrorHandler extends Lambda implements Function3 {
    public final Function1<String, Unit> callback;

    public OfferErrorHandler(IzioUpdateCallback function1) {
        super(3);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        v7.y_2 apiRequest = (v7.y_2) o;
        v7.c0_2 apiContext = (v7.c0_2) o1;
        c8.a apiResult = (c8.a) o2;
        Intrinsics.checkNotNullParameter(apiRequest, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(apiContext, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(apiResult, "result");
        DimensionUtil.onSuccess(apiResult, new NullStringCallback(this.callback));
        DimensionUtil.onFailure(apiResult, new ClientUpdateLauncher(this.callback));
        return Unit.INSTANCE;
    }
}
