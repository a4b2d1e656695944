package app.crm2;

import org.json.JSONObject;

/**
 * Passes the value read under "token" in the response's "payload" object to the callback.
 */
public final class TokenParser extends mg.k_2 implements lg.l_2 {
    public final lg.l_2<String, ag.p_2> callback;

    @Override
    public final Object invoke(Object argument) {
        try {
            z7.a apiResponse = (z7.a) argument;
            // A missing "payload" object throws JSONException. It is rethrown unchecked, and the
            // callback is not invoked.
            JSONObject jsonObject = apiResponse.b().getJSONObject("payload");
            String token = androidx.lifecycle.r0_2.L(jsonObject, "token");
            this.callback.invoke(token);
            return ag.p_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TokenParser(lg.l_2<? super String, ag.p_2> callback) {
        super(1);
        this.callback = (lg.l_2<String, ag.p_2>) callback;
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
