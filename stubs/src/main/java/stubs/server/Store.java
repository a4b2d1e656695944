package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of the loopback stand-in for the app's servers (see StubServer): the in-memory state,
 * loaded from the seed file stubs/seed.json on the class path. Collections are JSON arrays of
 * objects under the seed's top-level keys; callers lock on the store while they change it.
 */
public final class Store {
    public static final String SEED = "/stubs/seed.json";
    final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    /** A fresh state from the seed file. */
    public static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("Seed " + SEED + " is not on the class path");
            }
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonArray all(String collection) {
        if (!data.has(collection)) {
            data.add(collection, new JsonArray());
        }
        return data.getAsJsonArray(collection);
    }

    public JsonObject object(String key) {
        return data.getAsJsonObject(key);
    }

    public List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : all(collection)) {
            if (test.test(element.getAsJsonObject())) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first object whose key, read as text, equals value (ids match as "7" or 7). */
    public JsonObject find(String collection, String key, Object value) {
        List<JsonObject> found = where(collection, o -> value != null && value.toString().equals(str(o, key)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The next free numeric id of a collection. */
    public int nextId(String collection) {
        int max = 0;
        for (JsonElement element : all(collection)) {
            max = Math.max(max, (int) num(element.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    public JsonObject add(String collection, JsonObject object) {
        all(collection).add(object);
        return object;
    }

    public boolean remove(String collection, JsonObject object) {
        return all(collection).remove(object);
    }

    // --- small JSON readers shared by the routes ---

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        String text = str(o, key);
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        return "true".equals(str(o, key));
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean contains(JsonArray array, Object value) {
        for (JsonElement e : array) {
            if (!e.isJsonNull() && e.getAsString().equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    static double round2(double value) {
        return Math.round(value * 100.0) / 100.0;
    }
}
