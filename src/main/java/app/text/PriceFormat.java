package app.text;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import responses.JsonResponse;

/**
 * Small text joins of the price and message lines, and the shared Gson of the parsers.
 */
public final class PriceFormat {
    private static final Gson GSON = new Gson();

    private PriceFormat() {}

    /**
     * The two parts one after the other, e.g. "R$ 5,00" and " disponível".
     */
    public static String join(String first, Object second) {
        return first + second;
    }

    /**
     * A builder already holding the three parts, for callers that append more.
     */
    public static StringBuilder startBuilder(String first, Object second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * The array under key in the response body. name is the argument's name in the caller's
     * null check and is not read.
     */
    public static JSONArray getJsonArray(JsonResponse response, String name, String key) {
        try {
            return response.getBody().getJSONArray(key);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
