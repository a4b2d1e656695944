package app.api.service;

import com.caltanor.core.model.MissingItemOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/missing_items_options: what the market may do with an item it lacks. The callback gets (list, null), or (null, message) on failure.
 */
public final class MissingItemsOptionsHandler extends ListReply<MissingItemOption> {
    public MissingItemsOptionsHandler(Function2<? super List<MissingItemOption>, ? super String, Unit> callback) {
        super(callback, MissingItemOption.class);
    }
}
