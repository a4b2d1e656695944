package app.api.service;

import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A handler for a call whose answer only tells whether it worked: the caller's callback gets null
 * on success, or the server's message when the call failed.
 */
abstract class MessageReply extends Lambda implements Function3 {
    public final Function1<String, Unit> callback;

    MessageReply(Function1<? super String, Unit> callback) {
        super(3);
        this.callback = (Function1) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        callback.invoke(apiResult.isSuccess() ? null : Replies.message(apiResult.error));
        return Unit.INSTANCE;
    }
}
