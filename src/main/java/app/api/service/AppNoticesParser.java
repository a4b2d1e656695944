package app.api.service;

import com.caltanor.core.model.AppNotice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import http.ResponseParser;

import java.util.List;

/**
 * The notices of GET v2 /app_notices for the brand, market and customer.
 */
public final class AppNoticesParser implements ResponseParser<List<AppNotice>> {
    private final Gson gson;

    public AppNoticesParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public List<AppNotice> deserialize(String content) {
        return gson.fromJson(content, TypeToken.getParameterized(List.class, AppNotice.class).getType());
    }
}
