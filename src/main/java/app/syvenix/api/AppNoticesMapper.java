package app.syvenix.api;

import com.caltanor.core.model.AppNotice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * GET v2 /app_notices: the notices for the brand, market and customer.
 */
public final class AppNoticesMapper extends GsonMapper<List<AppNotice>> {
    public AppNoticesMapper(Gson gson) {
        super(gson, TypeToken.getParameterized(List.class, AppNotice.class).getType());
    }
}
