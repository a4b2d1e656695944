package app.api.service;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import http.ApiError;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the backend's answers for the handlers of this package: models from the body (Gson, by
 * the models' @SerializedName keys) and the message of a failed call.
 */
final class Replies {
    static final Gson GSON = new Gson();

    private Replies() {
    }

    /** The body (its text, or a part of it already read) as one model. */
    static <T> T object(Object body, Class<T> type) {
        return read(body, type);
    }

    /** The body (a JSON array, as text or already read) as a list of models. */
    static <T> List<T> list(Object body, Class<T> type) {
        return read(body, TypeToken.getParameterized(List.class, type).getType());
    }

    /** The body as a JSON object, for the answers that carry several values. */
    static JsonObject json(Object body) {
        return JsonParser.parseString((String) body).getAsJsonObject();
    }

    private static <T> T read(Object body, Type type) {
        if (body instanceof JsonElement) {
            return GSON.fromJson((JsonElement) body, type);
        }
        return GSON.fromJson((String) body, type);
    }

    /**
     * The server's own message ({"errors":[{"message":m}]} or {"message":m}); for an answer
     * without one, or no answer at all, the error's message.
     */
    static String message(ApiError error) {
        byte[] data = error.response != null ? error.response.data : null;
        try {
            JsonObject json = JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
            if (json.has("errors") && json.get("errors").isJsonArray() && json.getAsJsonArray("errors").size() > 0) {
                JsonElement first = json.getAsJsonArray("errors").get(0);
                if (first.isJsonObject() && first.getAsJsonObject().has("message")) {
                    return first.getAsJsonObject().get("message").getAsString();
                }
            }
            if (json.has("message") && json.get("message").isJsonPrimitive()) {
                return json.get("message").getAsString();
            }
        } catch (RuntimeException e) {
            // Not a JSON object: the error's own message below.
        }
        return error.getLocalizedMessage();
    }
}
