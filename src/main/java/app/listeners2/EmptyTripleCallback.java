/*
 * A shared no-op three-argument callback: invoke casts its request, response and result arguments,
 * hands them with their parameter labels to n_2.h, and returns Unit.
 */
package app.listeners2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EmptyTripleCallback extends Lambda implements Function3 {
    public static final EmptyTripleCallback INSTANCE = new EmptyTripleCallback();

    public EmptyTripleCallback() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.fragment.app.n_2.h((http.ApiRequest) obj, "<anonymous parameter 0>", (http.ApiResponse) obj2, "<anonymous parameter 1>", (c8.ApiResult) obj3, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }
}
