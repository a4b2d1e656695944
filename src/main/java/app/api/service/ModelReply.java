package app.api.service;

import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A handler whose answer is one model: the caller's callback gets (model, null), or (null,
 * message) when the call failed. With no type the value was already parsed (ApiCaller.
 * enqueueParsed with a ResponseParser) and is passed on as it is.
 */
abstract class ModelReply<T> extends Lambda implements Function3 {
    public final Function2<T, String, Unit> callback;
    private final Class<T> type;

    ModelReply(Function2<? super T, ? super String, Unit> callback, Class<T> type) {
        super(3);
        this.callback = (Function2) callback;
        this.type = type;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            T model = type == null ? (T) apiResult.value : Replies.object(apiResult.value, type);
            callback.invoke(model, null);
        } else {
            callback.invoke(null, Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
