package app.crm2;

import org.json.JSONObject;

/**
 * Passes the value read under "token" in the response's "payload" object to the callback.
 */
public final class TokenParser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;

    @Override
    public final Object invoke(Object argument) {
        try {
            responses.JsonResponse apiResponse = (responses.JsonResponse) argument;
            // optJSONObject returns null when "payload" is missing or not an object. The
            // callback then receives null.
            JSONObject jsonObject = apiResponse.getBody().optJSONObject("payload");
            String token = jsonObject != null ? jsonObject.optString("token") : null;
            this.callback.invoke(token);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TokenParser(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        super(1);
        this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) callback;
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
