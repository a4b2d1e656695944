/*
 * Completion handler that reduces a result to one optional error string. On success the callback
 * gets null through NullStringCallback. On failure the ClientUpdateLauncher chain runs, which
 * later delivers the parsed message, or a fixed text, on the main thread.
 */
package app.crm2;

import app.account.IzioUpdateCallback;
import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferErrorHandler extends Lambda implements Function3 {
    public final Function1<String, Unit> callback;

    public OfferErrorHandler(IzioUpdateCallback function1) {
        super(3);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        http.ApiRequest apiRequest = (http.ApiRequest) o;
        http.ApiResponse apiContext = (http.ApiResponse) o1;
        c8.ApiResult apiResult = (c8.ApiResult) o2;
        // Request and response are only null-checked; the result alone decides which path runs.
        Intrinsics.checkNotNullParameter(apiRequest, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(apiContext, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(apiResult, "result");
        ApiResult.onSuccess(apiResult, new NullStringCallback(this.callback));
        ApiResult.onFailure(apiResult, new ClientUpdateLauncher(this.callback));
        return Unit.INSTANCE;
    }
}
