package app.api.service;

import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/items?items_ids: the mixes holding the items asked for. The callback gets (list, null), or (null, message) on failure.
 */
public final class MixesCallback extends ListReply<Mix> {
    public MixesCallback(Function2<? super List<Mix>, ? super String, Unit> callback) {
        super(callback, Mix.class);
    }
}
