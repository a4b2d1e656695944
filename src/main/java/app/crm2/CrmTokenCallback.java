/*
 * Adapts ApiCaller's three-argument completion for auto-login token requests, reading only the
 * c8.ApiResult. On failure ErrorCallback passes the caller null, and on success TokenParser passes
 * the parsed token, so the caller gets the token or null.
 */
package app.crm2;

public final class CrmTokenCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;

    @Override
    public final Object invoke(Object request, Object response, Object resultObject) {
        c8.ApiResult result = (c8.ApiResult) resultObject;

        // Error handling
        c8.ApiResult.onFailure(result, new ErrorCallback(this.callback));

        // Success handling
        c8.ApiResult.onSuccess(result, new TokenParser(this.callback));

        return kotlin.Unit.INSTANCE;
    }

    public CrmTokenCallback(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        super(3);
        this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) callback;
    }
}
