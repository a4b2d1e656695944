package app.api.service;

import com.caltanor.core.model.MarketAppInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/market_app_infos: the market's texts for the app (terms, privacy policy, ...). The callback gets (list, null), or (null, message) on failure.
 */
public final class MarketAppInfoCallback extends ListReply<MarketAppInfo> {
    public MarketAppInfoCallback(Function2<? super List<MarketAppInfo>, ? super String, Unit> callback) {
        super(callback, MarketAppInfo.class);
    }
}
