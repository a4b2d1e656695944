package app.api.service;

import com.caltanor.core.model.AppNotices;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v3 /app_notices/active?brand_id&market_id&app_screen: the notices to show on a screen. The callback gets (list, null), or (null, message) on failure.
 */
public final class NoticeHandler extends ListReply<AppNotices> {
    public NoticeHandler(Function2<? super List<AppNotices>, ? super String, Unit> callback) {
        super(callback, AppNotices.class);
    }
}
