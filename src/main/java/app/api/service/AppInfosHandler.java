package app.api.service;

import com.caltanor.core.model.MarketAppInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /app_infos: the app texts (privacy policy, terms of use) with their versions. The
 * callback gets (list, null), or (null, message) on failure.
 */
public final class AppInfosHandler extends ListReply<MarketAppInfo> {
    public AppInfosHandler(Function2<? super List<MarketAppInfo>, ? super String, Unit> callback) {
        super(callback, MarketAppInfo.class);
    }
}
