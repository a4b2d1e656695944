package app.syvenix.api;

import com.caltanor.core.api.responses.CaptureUpResponse;
import com.google.gson.Gson;

/**
 * GET v2 /orders/{o}/customer_extra_value_requests: the order's extra-value request.
 */
public final class CaptureUpMapper extends GsonMapper<CaptureUpResponse> {
    public CaptureUpMapper(Gson gson) {
        super(gson, CaptureUpResponse.class);
    }
}
