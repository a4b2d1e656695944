/*
 * Maps the JSON body of the market answer onto a Market with the injected Gson, so the handler
 * receives an already-built model.
 */
package app.api.service;

import com.google.gson.Gson;
import com.caltanor.core.model.Market;

import http.ResponseParser;

/**
 * The market of GET v2 /markets/{m}.
 */
public final class MarketParser implements ResponseParser<Market> {
    private final Gson gson;

    public MarketParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Market deserialize(String content) {
        return gson.fromJson(content, Market.class);
    }
}
