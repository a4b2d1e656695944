/*
 * A shared Function3 instance passed to ApiCaller.send in ProductDetailLoadCallback. Its invoke
 * casts the arguments to ApiRequest, ApiResponse and ApiResult, passes each with a label to n_2.h,
 * and returns Unit.
 */
package app.listeners2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class NoOpTriFunction extends Lambda implements Function3 {

    public static final NoOpTriFunction INSTANCE = new NoOpTriFunction();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // An argument of the wrong type throws ClassCastException here.
        androidx.fragment.app.n_2.h((http.ApiRequest) obj, "<anonymous parameter 0>", (http.ApiResponse) obj2, "<anonymous parameter 1>", (c8.ApiResult) obj3, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }

    public NoOpTriFunction() {
        super(3);
    }
}
