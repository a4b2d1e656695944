package app.api.service;

import com.caltanor.core.model.Market;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}, read by MarketParser: the market. The callback gets (market, null), or (null, message) on failure.
 */
public final class MarketCallback extends ModelReply<Market> {
    public MarketCallback(Function2<? super Market, ? super String, Unit> callback) {
        super(callback, null);
    }
}
