/*
 * Three-argument callback that casts its arguments to ApiRequest, ApiResponse and ApiResult and
 * passes them, each with an anonymous-parameter label, to androidx.fragment.app.n_2.h. It always
 * returns Unit. One shared instance is kept in INSTANCE.
 */
package app.catalog;

import http.ApiRequest;
import http.ApiResponse;
import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NoOpThreeArgs extends Lambda implements Function3 {
    public static final NoOpThreeArgs INSTANCE = new NoOpThreeArgs();

    public NoOpThreeArgs() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.fragment.app.n_2.h((ApiRequest) obj, "<anonymous parameter 0>", (ApiResponse) obj2, "<anonymous parameter 1>", (ApiResult) obj3, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }
}
