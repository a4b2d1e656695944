package app.syvenix.api;

import com.google.gson.Gson;

import http.ResponseParser;

import java.lang.reflect.Type;

/**
 * Reads the body of a SyvenixApiClient call sent with ApiCaller.callMapped as one model, or a
 * list of them, with the Gson the client gives.
 */
abstract class GsonMapper<T> implements ResponseParser<T> {
    private final Gson gson;
    private final Type type;

    GsonMapper(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public final T deserialize(String content) {
        return gson.fromJson(content, type);
    }
}
