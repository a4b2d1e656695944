package app.syvenix.api;

import app.api.service.NeighborhoodMarketsHandler;

import kotlin.jvm.functions.Function2;

/**
 * Answers with the markets of a neighbourhood ({markets, neighborhoods, neighborhood}) from the
 * bundled mock by_neighborhood_one_market.json, read by NeighborhoodMarketsHandler of
 * app.api.service.
 */
public final class MockNeighborhoodMarketCallback extends MockReply {
    public MockNeighborhoodMarketCallback(Function2 callback) {
        super(new NeighborhoodMarketsHandler(callback));
    }
}
