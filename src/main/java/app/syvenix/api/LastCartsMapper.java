package app.syvenix.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * POST v2 /brands/{b}/last_carts: the last cart as the server saved it.
 */
public final class LastCartsMapper extends GsonMapper<JsonObject> {
    public LastCartsMapper(Gson gson) {
        super(gson, JsonObject.class);
    }
}
