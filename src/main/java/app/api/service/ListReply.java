package app.api.service;

import c8.ApiResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A handler whose answer is a JSON array of one model: the caller's callback gets (list, null),
 * or (null, message) when the call failed.
 */
abstract class ListReply<T> extends Lambda implements Function3 {
    public final Function2<List<T>, String, Unit> callback;
    private final Class<T> type;

    ListReply(Function2<? super List<T>, ? super String, Unit> callback, Class<T> type) {
        super(3);
        this.callback = (Function2) callback;
        this.type = type;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            callback.invoke(Replies.list(apiResult.value, type), null);
        } else {
            callback.invoke(null, Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
