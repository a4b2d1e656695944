package app.syvenix.api;

import app.api.service.MarketAppInfoCallback;

import com.caltanor.core.model.MarketAppInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/market_app_infos: the answer goes to MarketAppInfoCallback of
 * app.api.service, which reads it for MarketApiService.
 */
public final class MarketAppInfosCallback extends ForwardingReply {
    public MarketAppInfosCallback(Function2<? super List<MarketAppInfo>, ? super String, Unit> callback) {
        super(new MarketAppInfoCallback(callback));
    }
}
