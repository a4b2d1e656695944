package app.api.service;

import com.caltanor.core.model.SimplifiedMarket;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets?brand_id: the brand's markets, read as id and name (BrandMarketsCallback fills its spinner with them). The callback gets (list, null), or (null, message) on failure.
 */
public final class MarketsHandler extends ListReply<SimplifiedMarket> {
    public MarketsHandler(Function2<? super List<SimplifiedMarket>, ? super String, Unit> callback) {
        super(callback, SimplifiedMarket.class);
    }
}
