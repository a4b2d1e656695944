package app.api.service;

import com.caltanor.core.model.CustomBag;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/custom_bags: the bags the market offers for the order. The callback gets
 * (list, null), or (null, message) on failure.
 */
public final class CustomBagsHandler extends ListReply<CustomBag> {
    public CustomBagsHandler(Function2<? super List<CustomBag>, ? super String, Unit> callback) {
        super(callback, CustomBag.class);
    }
}
