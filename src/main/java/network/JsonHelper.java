package network;

import com.google.gson.Gson;

/**
 * Turns a model into the JSON text that travels in an intent extra.
 */
public final class JsonHelper {
    public static final Companion Companion = new Companion();

    private JsonHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final String toJson(Object value) {
            return new Gson().toJson(value);
        }
    }
}
