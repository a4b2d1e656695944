package crm

import app.crm.BrandMarketCache
import com.caltanor.core.model.Market

/**
 * The current market as the cart's continue button reads it: the same value as
 * BrandMarketCache.market, read and written through to it.
 */
object MarketCache {
    var currentMarket: Market?
        get() = BrandMarketCache.market
        set(value) {
            BrandMarketCache.market = value
        }
}
