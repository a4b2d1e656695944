package app.syvenix.api;

import app.api.service.MixesCallback;

import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/items?items_ids: the answer goes to MixesCallback of app.api.service,
 * which reads it for MarketApiService.
 */
public final class MixItemsCallback extends ForwardingReply {
    public MixItemsCallback(Function2<? super List<Mix>, ? super String, Unit> callback) {
        super(new MixesCallback(callback));
    }
}
