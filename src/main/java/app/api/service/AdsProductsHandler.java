package app.api.service;

import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/items/ads_products: the mixes of the sponsored products asked for. The
 * callback gets (list, null), or (null, message) on failure.
 */
public final class AdsProductsHandler extends ListReply<Mix> {
    public AdsProductsHandler(Function2<? super List<Mix>, ? super String, Unit> callback) {
        super(callback, Mix.class);
    }
}
