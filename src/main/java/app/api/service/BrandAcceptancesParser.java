/*
 * Turns the body of the brand notification acceptances reply into a BrandAcceptancesResponse with
 * the Gson instance it is given.
 */
package app.api.service;

import com.caltanor.core.api.responses.BrandAcceptancesResponse;
import com.google.gson.Gson;

import http.ResponseParser;

/**
 * The notification channels the customer accepts, from GET v2
 * /brands/{b}/brand_notification_acceptances.
 */
public final class BrandAcceptancesParser implements ResponseParser<BrandAcceptancesResponse> {
    private final Gson gson;

    public BrandAcceptancesParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public BrandAcceptancesResponse deserialize(String content) {
        // Malformed JSON makes Gson throw here instead of returning a response.
        return gson.fromJson(content, BrandAcceptancesResponse.class);
    }
}
