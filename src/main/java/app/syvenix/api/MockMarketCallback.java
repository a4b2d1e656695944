package app.syvenix.api;

import app.api.service.MarketCallback;
import app.api.service.MarketParser;

import com.caltanor.core.model.Market;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Answers with the market from the bundled mock market_3.json, read by MarketParser and handed
 * to MarketCallback of app.api.service.
 */
public final class MockMarketCallback extends MockReply {
    public MockMarketCallback(Function2<? super Market, ? super String, Unit> callback) {
        super(new MarketCallback(callback), new MarketParser(new Gson()));
    }
}
