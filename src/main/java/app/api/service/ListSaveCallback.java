package app.api.service;

import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * POST v2 /caltanor_market_lists/save: the list was created, or its name and items saved. The
 * callback, when one is given, gets null, or the server's message when the call failed.
 */
public final class ListSaveCallback extends Lambda implements Function3 {
    public final Function1<String, Unit> callback;

    public ListSaveCallback(Function1<? super String, Unit> callback) {
        super(3);
        this.callback = (Function1) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (callback != null) {
            callback.invoke(apiResult.isSuccess() ? null : Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
