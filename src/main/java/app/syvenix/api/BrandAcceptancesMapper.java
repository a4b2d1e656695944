package app.syvenix.api;

import com.caltanor.core.api.responses.BrandAcceptancesResponse;
import com.google.gson.Gson;

/**
 * GET v2 /brands/{b}/brand_notification_acceptances: the channels the customer accepts.
 */
public final class BrandAcceptancesMapper extends GsonMapper<BrandAcceptancesResponse> {
    public BrandAcceptancesMapper(Gson gson) {
        super(gson, BrandAcceptancesResponse.class);
    }
}
