/*
 * Tells GsonMapper to read the saved acceptances body as one BrandAcceptancesResponse.
 */
package app.syvenix.api;

import com.caltanor.core.api.responses.BrandAcceptancesResponse;
import com.google.gson.Gson;

/**
 * PUT v2 /brands/{b}/brand_notification_acceptances/save: the channels as saved.
 */
public final class SaveAcceptancesMapper extends GsonMapper<BrandAcceptancesResponse> {
    public SaveAcceptancesMapper(Gson gson) {
        // A plain class literal is enough here because the target type is not generic.
        super(gson, BrandAcceptancesResponse.class);
    }
}
