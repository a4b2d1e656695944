package json;

import java.util.Map;

import org.json.JSONObject;

/**
 * Small builders for request bodies and URLs. The String argument of the JSON builders is the
 * source text of the expression, kept by the compiler for its null check; it is not used.
 */
public final class JsonBuilder {
    private JsonBuilder() {
    }

    /** The map as a JSON object text; nested maps and lists become objects and arrays. */
    public static String toJsonString(Map<?, ?> map, String expression) {
        return new JSONObject(map).toString();
    }

    public static String build(Map<?, ?> map, String expression) {
        return toJsonString(map, expression);
    }

    public static String toJson(Map<?, ?> map, String expression) {
        return toJsonString(map, expression);
    }

    /** Appends the four parts in order, e.g. base, "/markets/", id, "/items/". */
    public static StringBuilder appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }
}
