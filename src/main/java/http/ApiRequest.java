package http;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * One request as built by RequestFactory: method, url, headers, optional JSON body and optional
 * parameters (sent in the query string). ApiCaller sends it.
 */
public final class ApiRequest {
    public static final Companion Companion = new Companion();

    public final String url;
    public final HttpMethod method;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public String body;
    public final List<? extends Pair<String, ?>> params;

    public ApiRequest(String url, HttpMethod method, String body, List<? extends Pair<String, ?>> params) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.params = params;
        if (body != null) {
            headers.put("Content-Type", "application/json");
        }
    }

    /**
     * Sets one header and returns this request. The value comes first and the name second, as
     * every caller writes it.
     */
    public final ApiRequest header(String value, String name) {
        headers.put(name, value);
        return this;
    }

    public final ApiRequest withHeader(String value, String name) {
        return header(value, name);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Gives the request this JSON text as its body.
         */
        public final ApiRequest create(ApiRequest request, String json) {
            request.body = json;
            request.headers.put("Content-Type", "application/json");
            return request;
        }
    }
}
