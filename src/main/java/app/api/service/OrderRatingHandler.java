package app.api.service;

import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/items/top_most_purchased_items: the customer's most bought items, as mixes (CacheAndForwardCallback keeps them as a catalog section). The callback gets (list, null), or (null, message) on failure.
 */
public final class OrderRatingHandler extends ListReply<Mix> {
    public OrderRatingHandler(Function2<? super List<Mix>, ? super String, Unit> callback) {
        super(callback, Mix.class);
    }
}
