package network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.List;

import http.ApiRequest;
import http.HttpMethod;

import kotlin.Pair;

/**
 * Builds the app's requests. The int last (or first) argument of each builder is the Kotlin
 * default-argument mask of the original call; every defaulted argument arrives as null here, so a
 * null method means GET, a null body means none and null parameters mean none.
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    /**
     * Mask bits: 1 method (GET), 2 body (none), 4 params (none). A body is sent as JSON;
     * parameters go in the query string.
     */
    public static ApiRequest create(String url, HttpMethod method, String body, List<? extends Pair<String, ?>> params, int mask) {
        return new ApiRequest(url, method != null ? method : HttpMethod.GET, body, params);
    }

    /**
     * The request with parameters only. Mask bits: 1 method (GET), 2 params (none).
     */
    public static ApiRequest createRequest(String url, HttpMethod method, List<? extends Pair<String, ?>> params, int mask) {
        return new ApiRequest(url, method != null ? method : HttpMethod.GET, null, params);
    }

    /**
     * A club (CRM) request: the club's token and secret go as HTTP Basic credentials.
     */
    public static ApiRequest buildRequest(int mask, HttpMethod method, String url, String token, String secret, String body, List<? extends Pair<String, ?>> params) {
        ApiRequest request = new ApiRequest(url, method != null ? method : HttpMethod.GET, body, params);
        String credentials = (token != null ? token : "") + ":" + (secret != null ? secret : "");
        String encoded = Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return request.header("Basic " + encoded, "Authorization");
    }
}
