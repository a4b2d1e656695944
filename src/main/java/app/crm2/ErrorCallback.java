/*
 * Handles a failed auto-login token request. It ignores the error and calls the callback with
 * null, the same value TokenParser passes when the response has no payload.
 */
package app.crm2;

public final class ErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;

    @Override
    public final Object invoke(Object error) {
        this.callback.invoke(null);
        return kotlin.Unit.INSTANCE;
    }

    public ErrorCallback(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        super(1);
        this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) callback;
    }
}
