package app.api.service;

import c8.ApiResult;

import com.caltanor.core.model.AppNotice;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * GET v2 /app_notices, read by AppNoticesParser: the callback gets (the first active notice, or
 * null when there is none, null), or (null, message) on failure.
 */
public final class AppNoticesHandler extends Lambda implements Function3 {
    public final Function2<AppNotice, String, Unit> callback;

    public AppNoticesHandler(Function2<? super AppNotice, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function2) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (apiResult.isSuccess()) {
            List<AppNotice> notices = (List<AppNotice>) apiResult.value;
            callback.invoke(notices == null || notices.isEmpty() ? null : notices.get(0), null);
        } else {
            callback.invoke(null, Replies.message(apiResult.error));
        }
        return Unit.INSTANCE;
    }
}
