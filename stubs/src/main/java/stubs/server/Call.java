package stubs.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the loopback stand-in for the app's servers (see StubServer): one request as the routes
 * see it (path parameters, query, JSON body, the signed-in customer) and the reply they give.
 */
public final class Call {
    public final String method;
    public final String path;
    public final String base;
    final Map<String, String> params = new HashMap<>();
    final Map<String, String> query = new HashMap<>();
    private final Map<String, String> headers;
    private final String body;
    final Store store;

    Call(String method, String path, String rawQuery, Map<String, String> headers, String body, String base, Store store) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.base = base;
        this.store = store;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** A path parameter, e.g. m of /markets/{m}. */
    public String p(String name) {
        return params.get(name);
    }

    public int pInt(String name) {
        return toInt(params.get(name));
    }

    /** A query parameter, or null when absent or empty. */
    public String q(String name) {
        String value = query.get(name);
        return value == null || value.isEmpty() || "null".equals(value) ? null : value;
    }

    public Integer qInt(String name) {
        String value = q(name);
        return value == null ? null : toInt(value);
    }

    static int toInt(String text) {
        try {
            return text == null ? 0 : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String rawBody() {
        return body;
    }

    /** The JSON body as an object; an empty object when there is none. */
    public JsonObject json() {
        if (body == null || body.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The customer whose access token is in the Authorization header, or null. */
    public JsonObject customer() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        return store.find("customers", "access_token", auth.substring(7).trim());
    }

    // --- replies ---

    public static Reply ok(JsonElement json) {
        return new Reply(200, json);
    }

    public static Reply created(JsonElement json) {
        return new Reply(201, json);
    }

    /** An error reply: {"errors":[{"message":m}],"message":m}. */
    public static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject json = new JsonObject();
        json.add("errors", errors);
        json.addProperty("message", message);
        return new Reply(status, json);
    }

    public static Reply empty() {
        return new Reply(200, new JsonObject());
    }

    public static final class Reply {
        public final int status;
        public final JsonElement json;

        Reply(int status, JsonElement json) {
            this.status = status;
            this.json = json;
        }

        String text(String base) {
            return new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(json).replace("{base}", base);
        }
    }
}
