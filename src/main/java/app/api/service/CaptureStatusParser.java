/*
 * Turns the body of the extra-value request reply into a CaptureUpResponse, using the Gson passed
 * in.
 */
package app.api.service;

import com.caltanor.core.api.responses.CaptureUpResponse;
import com.google.gson.Gson;

import http.ResponseParser;

/**
 * The order's extra-value request of GET v2 /orders/{o}/customer_extra_value_requests.
 */
public final class CaptureStatusParser implements ResponseParser<CaptureUpResponse> {
    private final Gson gson;

    public CaptureStatusParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public CaptureUpResponse deserialize(String content) {
        // The fields filled follow CaptureUpResponse's own declaration, and malformed JSON makes
        // Gson throw.
        return gson.fromJson(content, CaptureUpResponse.class);
    }
}
