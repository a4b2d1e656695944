/*
 * Success handler that ignores the response body and calls the callback with null, which
 * OfferErrorHandler uses to signal that no error occurred.
 */
package app.crm2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullStringCallback extends Lambda implements Function1 {
    public final Function1<String, Unit> callback;

    public NullStringCallback(Function1<? super String, Unit> function1) {
        super(1);
        this.callback = (Function1) function1;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((responses.JsonResponse) o, "it");
        this.callback.invoke(null);
        return Unit.INSTANCE;
    }
}
