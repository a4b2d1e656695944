package app.api.service;

import com.caltanor.core.orders.model.Banner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/banners/: the market's banners, in their order. The callback gets (list,
 * null), or (null, message) on failure.
 */
public final class BannersHandler extends ListReply<Banner> {
    public BannersHandler(Function2<? super List<Banner>, ? super String, Unit> callback) {
        super(callback, Banner.class);
    }
}
